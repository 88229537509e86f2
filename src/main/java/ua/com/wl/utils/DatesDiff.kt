package ua.com.wl.utils

/**
 * The time from one date to another, each unit a separate total (1 day 2 hours gives 1 day, 26
 * hours); all zero when a date is missing or unreadable.
 */
data class DatesDiff(
    val days: Long = 0,
    val hours: Long = 0,
    val minutes: Long = 0,
    val seconds: Long = 0
)
