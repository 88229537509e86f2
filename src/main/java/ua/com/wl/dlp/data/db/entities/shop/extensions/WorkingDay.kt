/*
 * These types show a shop's pre-order hours. WeekDay holds the string resource for each day or day
 * group. WorkingDay pairs one of these with its times, compares them with the current time and
 * formats one line of text. In toText, take(5) keeps the first five characters, so "09:00:00"
 * shows as "09:00".
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import android.content.Context
import io.uployal.tride.R
import java.util.Calendar
import ua.com.wl.dlp.utils.formatTimeOfDay
import ua.com.wl.dlp.utils.parseTimeRange

/** The days a schedule row is for. */
enum class WeekDay(val title: Int) {
    MONDAY(R.string.RESERVATION_MONDAY),
    TUESDAY(R.string.RESERVATION_TUESDAY),
    WEDNESDAY(R.string.RESERVATION_WEDNESDAY),
    THURSDAY(R.string.RESERVATION_THURSDAY),
    FRIDAY(R.string.RESERVATION_FRIDAY),
    SATURDAY(R.string.RESERVATION_SATURDAY),
    SUNDAY(R.string.RESERVATION_SUNDAY),
    MON_FRI(R.string.RESERVATION_WEEKDAYS),
    SAT_SUN(R.string.RESERVATION_WEEKEND)
}

/** One row of a shop's pre-order hours: the days and the times (as the server sends them). */
data class WorkingDay(
    val weekDay: WeekDay,
    val timeFrom: String,
    val timeUntil: String
) {
    /** The row's hours are over for now. */
    val isClosedNow: Boolean
        get() = parseTimeRange("HH:mm", now(), timeUntil).after()

    /** The row's hours have not begun yet. */
    val isOpenLater: Boolean
        get() = parseTimeRange("HH:mm", now(), timeFrom).before()

    /** "Mon: 09:00–21:00". */
    fun toText(context: Context): String =
        context.getString(R.string.PRE_ORDER_WORKING_DAY, context.getString(weekDay.title), timeFrom.take(5), timeUntil.take(5))

    /**
     * The current time is read fresh, as HH:mm, on each property access, so both checks follow the
     * clock rather than a time fixed when the row was made.
     */
    private fun now() = formatTimeOfDay("HH:mm", Calendar.getInstance().time)
}
