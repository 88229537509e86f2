package ua.com.wl.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Draws the activity's content under a transparent status bar. */
fun Activity.setTransparentStatusBar() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}
