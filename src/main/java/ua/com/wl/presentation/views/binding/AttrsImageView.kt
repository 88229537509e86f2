/*
 * Image bindings: a URL loaded through Coil, and a generated code bitmap sized by the coupon code
 * dimension, under the JVM class name AttrsImageView.
 */
@file:JvmName("AttrsImageView")

package ua.com.wl.presentation.views.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.load

/** Loads the picture at [url] into the view; without one the view is cleared. */
@BindingAdapter("loadImage")
fun loadImage(view: ImageView, url: String?) {
    // Clearing on a blank URL stops a reused view from showing an earlier picture.
    if (url.isNullOrBlank()) view.setImageDrawable(null) else view.load(url)
}

/** The [content]'s code in [format], drawn in [foreground] on [background]; nothing without content. */
fun setBarcode(
    foreground: Int,
    background: Int,
    view: ImageView,
    content: String?,
    format: ua.com.wl.data.properties.Configurator.BarcodeFormat
) {
    // Width and height share this size, so the code is square. Null content sets a null bitmap,
    // which clears the view.
    val size = view.resources.getDimensionPixelSize(io.uployal.tride.R.dimen.coupon_qr_code_size)
    view.setImageBitmap(
        content?.let { ua.com.wl.utils.generateBarcodeBitmap(size, size, foreground, background, format, it) }
    )
}
