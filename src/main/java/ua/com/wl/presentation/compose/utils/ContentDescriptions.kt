package ua.com.wl.presentation.compose.utils

import android.content.Context
import io.uployal.tride.R

/** What screen readers say for a picture whose content has no text of its own. */
fun Context.imageContentDescription(): String = getString(R.string.IMAGE_CONTENT_DESCRIPTION)
