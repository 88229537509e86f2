package ua.com.wl.presentation.compose.utils

import android.content.Context
import io.uployal.tride.R

/** A number of days as text ("5 days"). */
fun formatDaysCount(context: Context, days: Int): String = context.getString(R.string.DAYS_COUNT, days)
