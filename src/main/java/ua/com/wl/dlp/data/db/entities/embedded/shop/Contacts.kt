package ua.com.wl.dlp.data.db.entities.embedded.shop

/**
 * A shop's or chain's phone and pages; stored in the `contact_`-prefixed columns.
 */
data class Contacts(
    val phone: String?,
    val homePageUrl: String?,
    val facebookPageUrl: String?,
    val instagramPageUrl: String?
)
