/*
 * Renders paged transaction history as transaction rows mixed with date separator rows. Each row's
 * layout resource id is also its view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder must all agree on the same two layouts. Clicks on transaction rows go to
 * onItemClick.
 */
package ua.com.wl.presentation.screens.history.transactions

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import io.uployal.tride.R
import kotlinx.coroutines.Dispatchers
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.onSafeClick
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.history.transactions.TransactionResponse
import ua.com.wl.dlp.databinding.ItemTransactionHistoryBinding
import ua.com.wl.presentation.views.holders.DateSeparatorViewHolder
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.DateTimeFormatter
import ua.com.wl.utils.TransactionListModelDiff

class TransactionsHistoryAdapter(
    val configurator: Configurator
) : PagingDataAdapter<TransactionsHistoryListModel, RecyclerView.ViewHolder>(
    TransactionListModelDiff.instance,
    Dispatchers.Main,
    Dispatchers.Default
) {

    /**
     * Read when a click fires, not when a row is bound, so a later assignment also reaches rows
     * already bound; while it is null, clicks do nothing.
     */
    var onItemClick: ((TransactionResponse) -> Unit)? = null

    /**
     * A null item, such as a placeholder from getItem, matches neither subclass and reaches the
     * else branch.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TransactionsHistoryListModel.ListItem -> R.layout.item_transaction_history
        is TransactionsHistoryListModel.SeparatorItem -> R.layout.item_list_separator_date
        else -> throw UnsupportedOperationException("Unknown item type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_transaction_history -> {
                // The safe cast keeps a wrong item type from throwing here; a null item is passed
                // on to bind.
                val item = getItem(position) as? TransactionsHistoryListModel.ListItem
                (holder as TransactionHistoryItemViewHolder).bind(item?.item)
            }
            R.layout.item_list_separator_date -> {
                val item = getItem(position) as? TransactionsHistoryListModel.SeparatorItem
                (holder as DateSeparatorViewHolder).bind(item?.date)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout id, so it is inflated as is.
        val view = parent.inflate(viewType)
        return when (viewType) {
            R.layout.item_transaction_history -> TransactionHistoryItemViewHolder(view)
            R.layout.item_list_separator_date -> DateSeparatorViewHolder(view)
            else -> throw UnsupportedOperationException("Unknown view type")
        }
    }

    inner class TransactionHistoryItemViewHolder(view: View) :
        LifecycleBindingViewHolder<ItemTransactionHistoryBinding, TransactionResponse>(view) {
        override fun onSafeBind(item: TransactionResponse) {
            // Chosen from the configurator on every bind, so 14:05 shows as "02:05 PM" in 12-hour
            // mode and "14:05" otherwise.
            val timeFormatPattern =
                if (configurator.is12HourFormat()) "hh:mm a" else "HH:mm"
            binding.tvTime.text =
                DateTimeFormatter.format(
                    timeFormatPattern,
                    item.date,
                    false
                )
            // The click handler is set again on each bind, so it always sends the item the holder
            // currently shows.
            itemView.onSafeClick(delayTime = 1000L) {
                onItemClick?.invoke(item)
            }
        }
    }
}
