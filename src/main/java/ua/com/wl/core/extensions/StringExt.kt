package ua.com.wl.core.extensions

/** The whole part of a number the server writes as text ("120.50" gives 120), or null. */
fun String.parseIntOrNull(): Int? = replace(',', '.').toDoubleOrNull()?.toInt()

/** A number the server writes as text ("120,50" or "120.50"), or 0 when it is none or not a number. */
fun String?.toFloatOrZero(): Float = this?.replace(',', '.')?.toFloatOrNull() ?: 0f
