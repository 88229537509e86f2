/*
 * Opens a URI in a Custom Tab. The tab's toolbar and navigation bar take the primary card
 * background colour, and its close button is the back arrow icon.
 */
@file:JvmName("CustomTabsIntentUtilsKt")

package ua.com.wl.utils

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.drawable.toBitmap
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.getColor as getColorCompat
import ua.com.wl.core.extensions.android.getDrawable as getDrawableCompat

fun Context.openInCustomTab(uri: Uri) {
    val context = this
    val drawable = context.getDrawableCompat(R.drawable.ic_nav_back)

    // If the back icon drawable is null, nothing is opened at all, because the whole launch sits
    // inside this let.
    drawable?.toBitmap()?.let {
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(context.getColorCompat(R.color.color_background_card_primary))
            .setNavigationBarColor(context.getColorCompat(R.color.color_background_card_primary))
            .build()

        val customTabsIntent = CustomTabsIntent.Builder()
            .apply {
                setDefaultColorSchemeParams(colorSchemeParams)
                setCloseButtonIcon(it)
            }.build()
            .apply { intent.data = uri }

        // Passes the builder's start animation bundle along with the intent that now carries the
        // URI.
        context.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
    }
}
