package ua.com.wl.utils

import java.text.SimpleDateFormat
import java.util.Calendar

/** This calendar's date as the server takes it (yyyy-MM-dd). */
@JvmName("formatCalendarDateOf")
fun Calendar.formatCalendarDate(): String = formatCalendarDate(this)

/** This calendar's time of day (HH:mm). */
fun Calendar.formatCalendarTime(): String = SimpleDateFormat("HH:mm").format(time)

/** The list with [item] in place of the element at [index]. */
fun <T> List<T>.replaceAt(index: Int, item: T): List<T> = toMutableList().also { it[index] = item }
