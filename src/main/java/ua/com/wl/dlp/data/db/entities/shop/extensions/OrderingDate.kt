/*
 * These are the types the pre-order date picker works with. Day tells which of the next days a
 * date is; it defaults to OTHER when not given. OrderingDate pairs the date sent to the server
 * with the text shown and that day's hours. DataOrderingDay marks whether pre-orders are taken on
 * a weekday number. serverFormatDate, minTime and maxTime only return date, timeFrom and
 * timeUntil.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

/** Which of the next days a pre-order date is; OTHER for any later one. */
enum class Day {
    TODAY,
    TOMORROW,
    DAY_AFTER_TOMORROW,
    OTHER
}

/**
 * One day a pre-order can be made for: [date] in the server's form (yyyy-MM-dd), [displayedDate]
 * as the date picker shows it, and the shop's pre-order hours of that day (HH:mm).
 */
data class OrderingDate(
    val date: String,
    val displayedDate: String,
    val timeFrom: String?,
    val timeUntil: String?,
    val day: Day = Day.OTHER
) {
    /** The date as the pre-order sends it. */
    val serverFormatDate: String
        get() = date

    /** The day's first pre-order time. */
    val minTime: String?
        get() = timeFrom

    /** The day's last pre-order time. */
    val maxTime: String?
        get() = timeUntil
}

/** A day of the week (0 Monday … 6 Sunday; 7 Monday-Friday, 8 Saturday-Sunday) and whether the shop takes pre-orders on it. */
data class DataOrderingDay(
    val isAvailable: Boolean,
    val weekDay: Int
)
