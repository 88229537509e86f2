/*
 * There are two outcomes: the single OPENED object, or Closed carrying the week's rows to show.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

/** Whether a shop takes pre-orders at a time; closed with its hours of the week. */
sealed class ShopPreOrderWorkScheduleStatus {
    object OPENED : ShopPreOrderWorkScheduleStatus()

    data class Closed(val workingDays: List<WorkingDay>) : ShopPreOrderWorkScheduleStatus()
}
