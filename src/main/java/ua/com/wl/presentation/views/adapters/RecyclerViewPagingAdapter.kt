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
    diff: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, RecyclerView.ViewHolder>(diff, Dispatchers.Main, Dispatchers.Default) {

    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).bind(getItem(position))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? LifecycleBindingViewHolder<*, *>)?.onRecycle()
        super.onViewRecycled(holder)
    }
}
