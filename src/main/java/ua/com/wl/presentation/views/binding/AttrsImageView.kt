@file:JvmName("AttrsImageView")

package ua.com.wl.presentation.views.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.load

/** Loads the picture at [url] into the view; without one the view is cleared. */
@BindingAdapter("loadImage")
fun loadImage(view: ImageView, url: String?) {
    if (url.isNullOrBlank()) view.setImageDrawable(null) else view.load(url)
}
