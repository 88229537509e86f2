/*
 * Gives each list row a binding and a lifecycle of its own, so LiveData in the row's layout is
 * observed only while the row shows an item. The adapter calls bind when a row gets an item, which
 * moves the row to RESUMED, and onRecycle when it gives the item up, which moves it back to
 * CREATED. Subclasses override onSafeBind or onBind for extra work, and onUnbind to release it.
 */
package ua.com.wl.presentation.views.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.BR

/**
 * A list row over its layout's binding, with a lifecycle of its own (resumed while it shows an
 * item); [bind] hands the row's item to the binding (its "item" variable) and to [onSafeBind].
 */
abstract class LifecycleBindingViewHolder<B : ViewDataBinding, T>(view: View) :
    RecyclerView.ViewHolder(view), LifecycleOwner {

    /** The row view's binding, made when the view was inflated. */
    val binding: B = DataBindingUtil.getBinding(view)!!

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    init {
        // The registry starts INITIALIZED, so observers the binding adds stay inactive until the
        // first bind.
        binding.lifecycleOwner = this
    }

    /** Shows [item] (null clears the row's variable); a non-null item goes on to [onSafeBind]. */
    fun bind(item: T?) {
        // the item first: starting the row runs the binding, which reads it
        binding.setVariable(BR.item, item)
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        // Applies the new item now instead of on the next frame, so the row is laid out with it.
        binding.executePendingBindings()
        if (item != null) onSafeBind(item)
    }

    /** Shows a non-null item; by default [onBind] does. */
    open fun onSafeBind(item: T) = onBind(item)

    open fun onBind(item: T) {}

    /** The row stops showing its item (the list reuses it); its LiveData observers pause. */
    open fun onRecycle() {
        onUnbind()
        // CREATED is below STARTED, so LiveData stops delivering to the row while it waits for
        // reuse.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /** The row lets go of its item's work (a picture still loading). */
    open fun onUnbind() {}

    /** The row's own lifecycle owner (its click handlers run while it is alive). */
    val lifecycleOwner: LifecycleOwner
        get() = this

    /** The row's coroutines (its click handlers), ended with the row's lifecycle. */
    val lifecycleScope
        get() = lifecycle.coroutineScope
}
