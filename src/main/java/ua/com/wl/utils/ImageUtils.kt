/*
 * Loads pictures into image views through Glide and returns the Glide request, so a list row can
 * keep it and clear it when the row is reused. Both loaders pick centerCrop or fitCenter from
 * ScaleType before calling into().
 */
package ua.com.wl.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request

/** How a loaded picture fills its view. */
enum class ScaleType {
    CENTER_CROP,
    FIT_CENTER
}

/**
 * Loads the picture at [source] into [view] (nothing when there is none); the request, so that a
 * reused row can clear it.
 */
fun loadImage(view: ImageView, source: String?, scaleType: ScaleType = ScaleType.FIT_CENTER): Request? {
    // Clearing drops any earlier request on the view, so a reused row with no picture does not
    // keep the previous item's picture.
    if (source.isNullOrEmpty()) {
        Glide.with(view).clear(view)
        return null
    }
    val request = Glide.with(view).load(source)
    return when (scaleType) {
        ScaleType.CENTER_CROP -> request.centerCrop()
        ScaleType.FIT_CENTER -> request.fitCenter()
    }.into(view).request
}

/**
 * Loads the picture at [source] into this view with [placeholder] while it loads, [error] when it
 * fails and [fallback] when there is none; the request, so that a reused row can clear it.
 */
fun ImageView.loadImage(
    source: String?,
    @androidx.annotation.DrawableRes placeholder: Int,
    @androidx.annotation.DrawableRes error: Int,
    @androidx.annotation.DrawableRes fallback: Int,
    scaleType: ScaleType = ScaleType.FIT_CENTER
): Request? {
    // There is no null check here: Glide shows fallback for a null source and error when loading
    // fails.
    val request = Glide.with(this).load(source).placeholder(placeholder).error(error).fallback(fallback)
    return when (scaleType) {
        ScaleType.CENTER_CROP -> request.centerCrop()
        ScaleType.FIT_CENTER -> request.fitCenter()
    }.into(this).request
}
