/*
 * Holds a RecyclerView row whose view was inflated with data binding, pushes each item into the
 * binding's item variable and passes non-null items to subclass hooks.
 */
package ua.com.wl.presentation.views.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.BR

open class BindingViewHolder<B : ViewDataBinding, T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: ViewDataBinding
    val rootView: View

    init {
        // The item view must already carry a binding, otherwise getBinding returns null and the !!
        // throws while the holder is built.
        binding = DataBindingUtil.getBinding(itemView)!!
        rootView = binding.root
    }

    open fun bind(data: Any?) {
        // 10 is the generated data binding id of the bound variable
        binding.setVariable(BR.item, data)
        // Applies the new value immediately, so the views already show this item when onBind runs.
        binding.executePendingBindings()

        if (data != null) {
            onBind(data)
        }
    }

    open fun onBind(data: Any) {}

    open fun onUnbind() {

    }
}
