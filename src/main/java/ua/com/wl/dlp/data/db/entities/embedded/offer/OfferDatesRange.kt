package ua.com.wl.dlp.data.db.entities.embedded.offer

/** The first and last day (as the server writes them, "yyyy-MM-dd") of an offer's promotion. */
data class OfferDatesRange(
    val lower: String?,
    val upper: String?
)
