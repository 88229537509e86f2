package ua.com.wl.core.extensions.android

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes

/** A plain drawable of the colour [colorRes]. */
fun Context.getColorDrawable(@ColorRes colorRes: Int): ColorDrawable = ColorDrawable(getColorRes(colorRes))
