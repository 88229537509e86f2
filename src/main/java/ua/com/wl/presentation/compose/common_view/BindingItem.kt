/*
 * Hosts a data-binding layout inside Compose through AndroidView.
 */
package ua.com.wl.presentation.compose.common_view

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ua.com.wl.BR

/** A data-binding item row ([layout], its "item" variable set to [item]) inside a Compose screen. */
@Composable
fun BindingItem(@LayoutRes layout: Int, item: Any?, modifier: Modifier = Modifier) {
    // factory inflates the layout once per view; update runs after it and again on recompositions,
    // binding the current item.
    AndroidView(
        factory = { context ->
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, null, false).root
        },
        update = { view ->
            DataBindingUtil.getBinding<ViewDataBinding>(view)?.run {
                setVariable(BR.item, item)
                // Applies the bindings now rather than on the next frame, so the view is measured
                // with the new item.
                executePendingBindings()
            }
        },
        modifier = modifier
    )
}
