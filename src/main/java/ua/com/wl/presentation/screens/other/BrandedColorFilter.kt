/*
 * Gives Lottie a per-frame callback that ignores the frame info and always returns a filter
 * tinting drawn content with the branded color.
 */
package ua.com.wl.presentation.screens.other

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.value.LottieFrameInfo

internal class BrandedColorFilter(private val colorBranded: Color) : (LottieFrameInfo<ColorFilter>) -> ColorFilter {

    /**
     * SRC_IN keeps the content's alpha but replaces its color with colorBranded, and a new filter
     * is built on every call.
     */
    override fun invoke(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter =
        PorterDuffColorFilter(colorBranded.toArgb(), PorterDuff.Mode.SRC_IN)
}
