/*
 * Holds Context helpers that resolve colours, drawables and strings from resources. Most are
 * aliases that forward to getColorRes or drawableCompat. Those use ContextCompat, so the lookup
 * follows the context's theme on every API level. A string can also be found at runtime by its
 * resource name, such as a name carried in a push, through getIdentifier. A name with no matching
 * resource gives null rather than an exception.
 */
package ua.com.wl.core.extensions.android

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Resolves a colour resource to an ARGB int through ContextCompat. An id that is not a colour
 * resource throws Resources.NotFoundException.
 */
@ColorInt
fun Context.getColorRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** A window or view background filled with one colour resource. */
fun Context.getBackgroundDrawable(@ColorRes colorRes: Int): Drawable = ColorDrawable(getColorRes(colorRes))

/** [getColorRes] under the name MainActivity calls. */
@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = getColorRes(colorRes)

/** [getColorRes] in the form the bindings call. */
@ColorInt
fun getColorFromResource(context: Context, @ColorRes colorRes: Int): Int = context.getColorRes(colorRes)

/** The drawable [drawableRes] for this context's theme. */
fun Context.drawableCompat(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/** The colour [colorRes] in this context's theme, under the name that imports alias. */
@ColorInt
fun Context.getColor(@ColorRes colorRes: Int): Int = getColorRes(colorRes)

/** The drawable [drawableRes] in this context's theme, under the name that imports alias. */
fun Context.getDrawable(@DrawableRes drawableRes: Int): Drawable? = drawableCompat(drawableRes)

/** [getColorRes] under the name that the bindings' animation colours call. */
@ColorInt
fun Context.contextColor(@ColorRes colorRes: Int): Int = getColorRes(colorRes)

/** The string resource called [name] (as a push's loc key names it), or null when there is none. */
fun Context.getStringByName(name: String?): String? =
    stringIdByName(name)?.let { getString(it) }

/** The string resource called [name] formatted with [args], or null when there is none. */
fun Context.getFormattedStringByName(name: String?, args: Array<String>): String? =
    stringIdByName(name)?.let { getString(it, *args) }

/**
 * getIdentifier returns 0 when the app's package has no string resource of that name, so 0 becomes
 * null. A null name skips the lookup. For example, a name that exists gives its id, and getString
 * then resolves it.
 */
private fun Context.stringIdByName(name: String?): Int? =
    name?.let { resources.getIdentifier(it, "string", packageName) }?.takeIf { it != 0 }

/** The colour [colorRes] of [context]'s theme, as the bindings and the shop card style ask for it. */
@ColorInt
@JvmName("getColorOf")
fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
