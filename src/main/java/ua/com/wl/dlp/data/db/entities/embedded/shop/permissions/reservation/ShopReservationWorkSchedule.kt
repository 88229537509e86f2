/*
 * Holds one weekday's reservation hours, with no JSON key annotations, unlike the pre-order
 * schedule.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.reservation

data class ShopReservationWorkSchedule (
    val timeFrom: String,
    val timeUntil: String,
    val weekDay: Int
)
