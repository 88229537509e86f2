package ua.com.wl.utils

import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath

/**
 * Paints the fills or strokes at [keyPath] of this animation in [color], as the Compose animations
 * do with a COLOR_FILTER. A path that names nothing in the animation changes nothing.
 */
fun LottieAnimationView.setKeyPathColor(@ColorInt color: Int, keyPath: KeyPath) =
    addValueCallback(keyPath, LottieProperty.COLOR_FILTER) { SimpleColorFilter(color) }
