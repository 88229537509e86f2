package ua.com.wl.dlp.core.extensions

/** The share (0 to 1) of [available] that [used] takes; 0 without a positive limit. */
fun calculateProgress(used: Int, available: Int?): Float =
    if (available == null || available <= 0) 0f else (used.toFloat() / available).coerceIn(0f, 1f)
