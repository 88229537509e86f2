package ua.com.wl.dlp.data.db.entities.embedded.shop

/**
 * What the consumer has filled in for a table booking at a shop; stored in the
 * `booking_param_`-prefixed columns. Guest counts are kept as the text that was typed.
 */
data class BookingParams(
    val date: String?,
    val timeFrom: String?,
    val timeTo: String?,
    val reserveOneTable: Boolean?,
    val guestsCount: String?,
    val childGuestsCount: String?,
    val preOrderFlag: Boolean?,
    val smokingPlaceFlag: Boolean?,
    val comment: String?
)
