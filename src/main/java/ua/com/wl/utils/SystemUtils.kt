package ua.com.wl.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.getColorRes

/** Draws the activity's content under a transparent status bar. */
fun Activity.setTransparentStatusBar() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}

/** Colours the status bar like the toolbar under it, with dark icons when that colour is light. */
fun Activity.setupStatusBar() {
    val color = getColorRes(R.color.color_background_card_primary)
    window.statusBarColor = color
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
        ColorUtils.calculateLuminance(color) > 0.5
}
