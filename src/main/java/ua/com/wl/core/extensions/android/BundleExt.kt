package ua.com.wl.core.extensions.android

import android.os.Bundle

/**
 * The id stored under [key], or null when there is none. Push data carries ids as text, so a number
 * and its text form both give the id.
 */
fun Bundle.getIdOrNull(key: String): Int? = get(key)?.toString()?.toIntOrNull()
