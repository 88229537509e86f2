/*
 * Footer adapter for a paged list, placed after its items. LoadStateAdapter decides when the
 * footer row exists and passes the append state in. The row is a single inflated item_append
 * layout with no fields of its own.
 */
package ua.com.wl.presentation.views.helpers.recycler_view.paging

import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.inflate

/** The footer of a paged list: a progress row (item_append) while the next page loads. */
class PagingAppendAdapter : LoadStateAdapter<PagingAppendAdapter.AppendViewHolder>() {

    class AppendViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        AppendViewHolder(parent inflate R.layout.item_append)

    override fun onBindViewHolder(holder: AppendViewHolder, loadState: LoadState) {
        /**
         * Only Loading shows the row; NotLoading and Error both hide it, so a page that fails to
         * load leaves no footer.
         */
        holder.itemView.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
    }
}
