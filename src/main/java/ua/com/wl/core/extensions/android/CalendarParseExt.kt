/*
 * Turns date text into a Calendar, giving the current time instead of throwing when the text can't
 * be parsed.
 */
package ua.com.wl.core.extensions.android

import java.text.SimpleDateFormat
import java.util.Calendar

/** A calendar at this text read in [pattern]; now when the text can't be read. */
fun String.parseCalendar(pattern: String): Calendar = Calendar.getInstance().also { calendar ->
    try {
        // Only a parse failure is caught; an invalid pattern throws from SimpleDateFormat's
        // constructor.
        SimpleDateFormat(pattern).parse(this)?.let { calendar.time = it }
    } catch (e: java.text.ParseException) {
    }
}
