package ua.com.wl.core.extensions.android

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes

/** A plain drawable of the colour [colorRes] of [context]. */
fun getColorDrawable(context: Context, @ColorRes colorRes: Int): ColorDrawable = context.getColorDrawable(colorRes)

/** The colour [colorRes] of [context] as an int. */
fun getColorInt(context: Context, @ColorRes colorRes: Int): Int = context.getColorRes(colorRes)
