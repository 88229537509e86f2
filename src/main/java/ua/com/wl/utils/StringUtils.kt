/*
 * Formats numeric strings for display with a dot as the decimal separator, and trims a trailing
 * ".00".
 */
package ua.com.wl.utils

import java.text.NumberFormat
import java.util.Locale

fun formatNumber(fractionDigits: Int?, value: String): String {
    return NumberFormat.getNumberInstance(Locale.FRANCE).apply {
        fractionDigits?.let {
            minimumFractionDigits = fractionDigits
            maximumFractionDigits = fractionDigits
        }
    }.format(value.replace(',', '.').toDouble()).replace(',', '.')
}

fun String.removeDecimalZeros(): String {
    return if (endsWith(".00")) removeSuffix(".00") else this
}
