/*
 * Base adapter for rows of a whole list. AsyncListDiffer diffs each new list off the main thread
 * and dispatches the changes to this adapter. Rows bind to differ.currentList, and recycled rows
 * get onRecycle before RecyclerView's own handling.
 */
package ua.com.wl.presentation.views.adapters

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder

/**
 * A list of [T] (not paged) in rows of [VH], changed a whole list at a time through [submitList];
 * each row shows its item when bound and hears when it is recycled; subclasses make the rows.
 * By default an item is the same as an equal one, and a row is bound again whenever a new list
 * comes (the item may carry values that its equality leaves out, such as its pieces in the cart).
 */
abstract class RecyclerViewDiffAdapter<T : Any, VH : LifecycleBindingViewHolder<*, T>>(
    diff: DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        /**
         * Always false, so every item kept between lists counts as changed and is bound again.
         */
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = false
    }
) : RecyclerView.Adapter<VH>() {

    // Submitting the same list object again does nothing, so a changed list must come as a new
    // instance. items lags behind a submitted list until its diff is done, and submitting null
    // clears the list.
    private val differ = AsyncListDiffer(this, diff)

    /** The items shown. */
    val items: List<T>
        get() = differ.currentList

    /** Shows [list] in place of the items shown. */
    fun submitList(list: List<T>?) = differ.submitList(list)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(differ.currentList[position])

    override fun onViewRecycled(holder: VH) {
        holder.onRecycle()
        super.onViewRecycled(holder)
    }
}
