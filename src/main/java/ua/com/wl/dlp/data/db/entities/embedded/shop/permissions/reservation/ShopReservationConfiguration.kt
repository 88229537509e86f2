/*
 * Holds reservation guest and time limits plus a fully-reserved flag, all nullable.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.reservation

data class ShopReservationConfiguration (
        val minGuestsCount: Int?,
        val maxGuestsCount: Int?,
        val minReservationTime: Int?,
        val fullyReserved: Boolean?
)
