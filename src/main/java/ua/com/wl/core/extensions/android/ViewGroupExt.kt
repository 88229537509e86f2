/*
 * Inflates list rows for a parent without attaching them, trying data binding first so that a
 * binding layout's binding is tied to the returned root view.
 */
package ua.com.wl.core.extensions.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * [layout] inflated for this parent, not attached to it (a list row); a data-binding layout comes
 * with its binding, which the row's holder takes from the view.
 */
infix fun ViewGroup.inflate(@LayoutRes layout: Int): View {
    val inflater = LayoutInflater.from(context)
    // DataBindingUtil.inflate gives null for a layout without a binding root, so the plain
    // inflater runs then. Passing the parent with attach false gives the row the parent's layout
    // params.
    return DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, this, false)?.root
        ?: inflater.inflate(layout, this, false)
}

/** [layout] inflated for this parent as a list row, with its binding (see [inflate]). */
fun ViewGroup.inflateView(@LayoutRes layout: Int): View = inflate(layout)
