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
}
