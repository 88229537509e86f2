package ua.com.wl.dlp.core.extensions

/** A sum the server writes as text ("300.00", "300,00"), or null when it is not a number. */
fun String.parseFloat(): Float? = replace(',', '.').toFloatOrNull()
