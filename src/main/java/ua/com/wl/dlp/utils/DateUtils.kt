package ua.com.wl.dlp.utils

import java.util.Date
import java.util.Locale
import ua.com.wl.utils.DatesComparison
import ua.com.wl.utils.compareDates

/** [date] in [pattern]. */
fun formatDate(pattern: String, date: Date): String = java.text.SimpleDateFormat(pattern, Locale.ROOT).format(date)

/** How [date] compares with [other], both read in [pattern]. */
fun parseDate(pattern: String, date: String, other: String): DatesComparison = compareDates(pattern, date, other)
