package ua.com.wl.core.extensions.android

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes

/** A plain drawable of the colour [colorRes]. */
fun Context.getColorDrawable(@ColorRes colorRes: Int): ColorDrawable = ColorDrawable(getColorRes(colorRes))

/** The colour [colorRes] of [context]. */
fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = context.getColorRes(colorRes)

/** The drawable [drawableRes] of [context], or null. */
fun getDrawableCompat(context: Context, @androidx.annotation.DrawableRes drawableRes: Int): android.graphics.drawable.Drawable? =
    context.drawableCompat(drawableRes)

/** A plain drawable of the colour [colorRes] of [context] (as the pre-order row's status reads it). */
@JvmName("colorDrawableOf")
fun getColorDrawable(context: Context, @ColorRes colorRes: Int): ColorDrawable = context.getColorDrawable(colorRes)

/** The drawable [drawableRes] of [context], or null (as [getDrawableCompat]). */
fun getDrawableById(context: Context, @androidx.annotation.DrawableRes drawableRes: Int): android.graphics.drawable.Drawable? =
    getDrawableCompat(context, drawableRes)
