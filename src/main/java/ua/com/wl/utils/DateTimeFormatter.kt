package ua.com.wl.utils

/**
 * Dates from the server shown in the app's formats.
 */
object DateTimeFormatter {

    /**
     * [initDate] in any of [dateFormats] shown as [dateFormat], followed by the year when
     * [showYear]; empty when it can't be read.
     */
    fun formatDate(dateFormat: String, initDate: String, showYear: Boolean): String =
        reformatDate(initDate, if (showYear) "$dateFormat yyyy" else dateFormat)

    /** [date] from the server as [pattern] (e.g. "HH:mm" for its time of day), as formatDate. */
    fun format(pattern: String, date: String, showYear: Boolean): String =
        formatDate(pattern, date, showYear)

    /** The day of [date] as the history lists' date separators give it, e.g. "2 December 2026". */
    fun formatSeparatorDate(date: String): String = formatDate("d MMMM", date, true)

    /**
     * [date] from the server as its day ("d MMMM"), with the time of day when [showTime] and the
     * year when [showYear]; empty when it is null or can't be read.
     */
    fun formatDate(date: String?, showTime: Boolean, showYear: Boolean): String =
        reformatDate(date, (if (showYear) "d MMMM yyyy" else "d MMMM") + if (showTime) ", HH:mm" else "")

    /**
     * [date] from the server as its day and time of day, on a 24-hour clock when [use24Hours] (else
     * with AM/PM), with the year when [showYear]; empty when it is null or can't be read.
     */
    fun format(date: String?, showYear: Boolean, use24Hours: Boolean): String =
        reformatDate(date, (if (showYear) "d MMMM yyyy" else "d MMMM") + if (use24Hours) ", HH:mm" else ", hh:mm a")
}
