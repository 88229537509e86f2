/*
 * Plain holders for a booking's shop, its chain and its status; only the ids are required, and
 * every other detail may be null.
 */
package ua.com.wl.dlp.data.db.entities.embedded.booking

/** The shop that a booking is at. */
data class BookingShop(
    val id: Int,
    val name: String?,
    val address: String?,
    val logoUrl: String?,
    val chain: BookingChain?
)

/** The chain of a booking's shop. */
data class BookingChain(
    val id: Int,
    val name: String?
)

/** A booking's status as the server names it. */
enum class BookingStatus(val value: String) {
    /**
     * Each value equals its constant's name.
     */
    OPENED("OPENED"),
    CONFIRMED("CONFIRMED"),
    REJECTED("REJECTED"),
    REJECTED_BY_CONSUMER("REJECTED_BY_CONSUMER")
}
