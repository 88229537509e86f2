/*
 * Parses, formats, compares and measures dates held as strings or Date values, using
 * SimpleDateFormat patterns and a Calendar from getCalendar for the current time. Most functions
 * build a new SimpleDateFormat on each call. parseDate returns null on bad input, while
 * reformatDate and daysBetween catch parse exceptions and addMinutesToTime lets them propagate.
 * compareDates, parseDate and formatCalendarOperation together drive isNotPast.
 * formatDateWithDefaultLocale funnels into formatDateWithLocale. Functions without a locale
 * argument use the device default locale, except the 12-hour patterns, which are pinned to
 * English.
 */
package ua.com.wl.utils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ua.com.wl.core.extensions.android.CalendarOperation

/**
 * Input patterns that reformatDate tries in order; every pattern is attempted, so when several
 * parse the same string the last one in this list decides the result.
 */
val dateFormats = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss.Z",
        "yyyy-MM-dd'T'HH:mm:ss",
        "dd.MM.yyyy HH:mm",
        "yyyy-MM-dd HH:mm",
        "yyyy.MM.dd"
)

/**
 * Adds minutes to time and returns formatted time plus minutes.
 */
fun addMinutesToTime(minutes: Int, time: String): String {
    // Parsing a bare "HH:mm" yields a Date on the epoch day, and parse throws ParseException on
    // text it cannot read; adding minutes then wraps past midnight, e.g. "23:50" plus 20 gives
    // "00:10".
    val df = SimpleDateFormat("HH:mm")
    val date = df.parse(time)
    val cal = getCalendar()
    date?.let {
        cal.time = it
    }
    cal.add(Calendar.MINUTE, minutes)

    return df.format(cal.time)
}

/**
 * Adds minutes to now and returns [Date].
 */
fun nowPlusMinutes(minutes: Int): Date {
    val cal = getCalendar()
    val timeInMillis = cal.timeInMillis
    // Minutes become milliseconds, e.g. 15 gives 900000, which is added to the current instant.
    val plusInMillis = minutes * 60000
    return Date(timeInMillis + plusInMillis)
}

/**
 * Returns ERROR when either string is null, empty or fails to parse with format; otherwise it
 * orders the first date relative to the second, so BEFORE means date1 is earlier.
 */
fun compareDates(format: String, date1: String?, date2: String?): DatesComparison {
    if (date1.isNullOrEmpty() || date2.isNullOrEmpty()) {
        return DatesComparison.ERROR
    }

    val first = parseDate(format, date1)
    val second = parseDate(format, date2)

    if (first == null || second == null) {
        return DatesComparison.ERROR
    }

    return when {
        first.before(second) -> {
            DatesComparison.BEFORE
        }
        first.after(second) -> {
            DatesComparison.AFTER
        }
        else -> {
            DatesComparison.EQUALS
        }
    }
}

fun reformatDate(date: String?, outputFormat: String): String {
    var result = ""

    // A null date skips the loop and returns an empty string, as does a string that no pattern can
    // parse.
    date?.let { dateString ->
        dateFormats.forEach { currentFormat ->
            val reformattedDate = try {
                // 12-hour output is pinned to English so the AM/PM marker does not follow the
                // device language.
                val defaultLocale =
                    if (outputFormat == "hh:mm a") Locale.ENGLISH else Locale.getDefault()
                SimpleDateFormat(currentFormat).parse(dateString)
                        ?.let { SimpleDateFormat(outputFormat, defaultLocale).format(it) } ?: ""
            } catch (e: Exception) {
                ""
            }

            if (reformattedDate.isNotBlank()) result = reformattedDate
        }
    }

    return result
}

fun formatTime(date: Date): String {
    return getCalendar().run {
        time = date

        formatDateWithDefaultLocale("HH:mm", time)
    }
}

fun formatCalendarDate(calendar: Calendar): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    return dateFormat.format(calendar.time)
}

fun formatDayOfWeekDate(date: Date, isNeedToBeUkrainian: Boolean): String {
    val defaultLocale = Locale.getDefault()
    // The day-name locale switches to Ukrainian only when the flag is false and the device default
    // is Russian (Russia); every other case keeps the default locale.
    val locale =
        if (!isNeedToBeUkrainian && defaultLocale == Locale("ru", "RU")) Locale("uk", "UA")
        else defaultLocale

    return SimpleDateFormat("E dd MMM", locale).format(date)
}

fun formatIsoDate(date: Date): String {
    return getCalendar().run {
        time = date

        formatDateWithDefaultLocale("yyyy-MM-dd", time)
    }
}

fun getDatesDiff(firstDate: String?, secondDate: String?): DatesDiff {
    // Null, empty or unparseable input yields a default DatesDiff.
    if (firstDate.isNullOrEmpty() || secondDate.isNullOrEmpty()) {
        return DatesDiff()
    }

    val format = "yyyy-MM-dd HH:mm"
    val first = parseDate(format, firstDate)
    val second = parseDate(format, secondDate)

    if (first == null || second == null) {
        return DatesDiff()
    }

    val diffInMilliSeconds = second.time - first.time
    val oneMinuteInMilliSeconds = 60 * 1000L
    val oneHourInMilliSeconds = 60 * oneMinuteInMilliSeconds
    val oneDayInMilliSeconds = 24 * oneHourInMilliSeconds

    // Each field is a total, not a remainder: from 10:00 to 11:30 on the same day gives 0 days, 1
    // hour, 90 minutes and 5400 seconds; a second date earlier than the first gives negative
    // values.
    val days = diffInMilliSeconds.div(oneDayInMilliSeconds)
    val hours = diffInMilliSeconds.div(oneHourInMilliSeconds)
    val minutes = diffInMilliSeconds.div(oneMinuteInMilliSeconds)

    return DatesDiff(days, hours, minutes, diffInMilliSeconds.div(1000))
}

fun formatDateWithLocale(format: String, date: Date, locale: Locale): String =
    SimpleDateFormat(format, locale).format(date)

fun formatCalendarOperation(format: String, operation: CalendarOperation?): String {
    // With a null operation neither branch runs, so the calendar stays at the current time;
    // isNotPast relies on this.
    val calendar = getCalendar().apply {
        when (operation) {
            is CalendarOperation.Add -> add(0, 0)
            is CalendarOperation.Roll -> roll(0, 0)
        }
    }

    return formatDateWithDefaultLocale(format, calendar.time)
}

fun formatDateWithDefaultLocale(format: String, date: Date): String {
    return formatDateWithLocale(
        format = format,
        date = date,
        locale = Locale.getDefault()
    )
}

fun String.formatTimeOfDay(twelveHoursTimeFormat: Boolean): String {
    val outputSdf =
        if (twelveHoursTimeFormat) SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        else SimpleDateFormat("HH:mm")
    val inputSdf = SimpleDateFormat("HH:mm:ss")

    // Input must include seconds, e.g. "14:05:00" becomes "02:05 PM" when twelveHoursTimeFormat is
    // true, or "14:05" otherwise.
    return inputSdf.parse(this)?.let { outputSdf.format(it) }.toString()
}

fun getCalendar(): Calendar = Calendar.getInstance()

fun getTodayIsoDate(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return sdf.format(Date())
}

fun daysBetween(start: String, end: String?): Int {
    if (start.isBlank() || end.isNullOrBlank()) return 0

    val format = SimpleDateFormat("yyyy-MM-dd")
    return try {
        val date1 = format.parse(start)
        val date2 = format.parse(end)
        val diff = (date2?.time ?: 0L) - (date1?.time ?: 0L)
        // Counts both end days: equal dates give 1 and consecutive dates give 2, while blank input
        // or a parse failure gives 0.
        TimeUnit.MILLISECONDS.toDays(diff).toInt() + 1
    } catch (ex: Exception) {
        0
    }
}

/**
 * Matches only a string in exact "yyyy-MM-dd" form for the current day; any other layout compares
 * unequal.
 */
fun isToday(date: String): Boolean = date == formatCalendarDate(getCalendar())

fun isNotPast(date: String): Boolean {
    val format = "yyyy-MM-dd HH:mm"
    // The current time is formatted to whole minutes, so a date within the current minute counts
    // as equal and therefore not past; unparseable input yields ERROR, which nowOrAfter treats as
    // past.
    return compareDates(
        format,
        date1 = date,
        date2 = formatCalendarOperation(format, null)
    ).nowOrAfter()
}

/**
 * Parsing from a ParsePosition returns null instead of throwing on failure, and any text after a
 * valid match is ignored.
 */
fun parseDate(format: String, date: String): Date? =
    SimpleDateFormat(format, Locale.getDefault()).parse(date, ParsePosition(0))

/**
 * Parses the same way as addMinutesToTime but returns the Calendar itself; a null minutes value
 * leaves the parsed time unchanged.
 */
fun parseTimeCalendar(minutes: Int?, time: String): Calendar {
    val df = SimpleDateFormat("HH:mm")
    val date = df.parse(time)
    val cal = getCalendar()
    date?.let {
        cal.time = it
    }

    if (minutes != null) {
        cal.add(Calendar.MINUTE, minutes)
    }
    return cal
}

fun formatTimeCalendar(date: Calendar): String =
        SimpleDateFormat("HH:mm").format(date.time)

fun formatTimeDate(date: Date): String =
    SimpleDateFormat("HH:mm").format(date)

fun String.toTwelveHourTime(): String {
    val output = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    val input = SimpleDateFormat("HH:mm")

    return input.parse(this)?.let { output.format(it) }.toString()
}

fun String.toTwentyFourHourTime(isTwelveHourFormat: Boolean): String {
    // Input already in 24-hour form is returned unchanged.
    if (!isTwelveHourFormat) return this

    val output = SimpleDateFormat("HH:mm")
    val input = SimpleDateFormat("hh:mm a", Locale.ENGLISH)

    return input.parse(this)?.let { output.format(it) }.toString()
}
