/*
 * Base adapter for paged rows on PagingDataAdapter. Diffs run on Dispatchers.Default and updates
 * on Main. A subclass makes rows through either onCreateViewHolder form; rows are bound with the
 * item at their position and told when they are recycled. Without a given diff, items are compared
 * by equality for both identity and contents.
 */
package ua.com.wl.presentation.views.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder

/**
 * A paged list of [T] in rows of [VH]: each row shows its item when bound and hears when it is
 * recycled; subclasses make the rows.
 */
abstract class RecyclerViewPagingAdapter<T : Any, VH : LifecycleBindingViewHolder<*, T>>(
    diff: DiffUtil.ItemCallback<T>?
) : PagingDataAdapter<T, RecyclerView.ViewHolder>(diff ?: EqualItems(), Dispatchers.Main, Dispatchers.Default) {

    /** Makes a row; a subclass overrides this or the ViewGroup form (the first commit's adapters). */
    open fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        throw IllegalStateException("${javaClass.simpleName} makes no rows")

    /**
     * RecyclerView passes itself as the parent, so the cast holds. A subclass that overrides
     * neither form makes the first row throw IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)

    /**
     * The cast is unchecked, so a row that is not a LifecycleBindingViewHolder fails with
     * ClassCastException only when it is bound.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).bind(getItem(position))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? LifecycleBindingViewHolder<*, *>)?.onRecycle()
        super.onViewRecycled(holder)
    }
}

/** The diff of an adapter made without one: items are the same when they are equal. */
private class EqualItems<T : Any> : DiffUtil.ItemCallback<T>() {
    /**
     * Unlike RecyclerViewDiffAdapter's default, equal items count as unchanged and are not bound
     * again.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
