package ua.com.wl.dlp.utils

import java.util.Date
import java.util.Locale
import ua.com.wl.utils.DatesComparison
import ua.com.wl.utils.compareDates

/** [date] in [pattern]. */
fun formatDate(pattern: String, date: Date): String = java.text.SimpleDateFormat(pattern, Locale.ROOT).format(date)

/** How [date] compares with [other], both read in [pattern]. */
fun parseDate(pattern: String, date: String, other: String): DatesComparison = compareDates(pattern, date, other)

/** [date]'s time of day in [pattern] (HH:mm). */
fun formatTimeOfDay(pattern: String, date: Date): String = formatDate(pattern, date)

/** [date] read in [pattern], or null when it can't be. */
fun parseDateOrNull(pattern: String, date: String): Date? =
    try { java.text.SimpleDateFormat(pattern, Locale.ROOT).parse(date) } catch (e: java.text.ParseException) { null }

/** How [time] compares with [bound], both times of day read in [pattern]. */
fun parseTimeRange(pattern: String, time: String, bound: String): DatesComparison = compareDates(pattern, time, bound)
