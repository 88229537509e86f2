/*
 * Tells RecyclerView's DiffUtil how to match and compare transaction history rows, which are
 * either transaction items or date separators. A single shared instance is exposed through the
 * companion object, since the callback holds no state.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryListModel

class TransactionListModelDiff private constructor() : DiffUtil.ItemCallback<TransactionsHistoryListModel>() {
    /**
     * Rows of different kinds never match; items match on their wrapped item, and separators match
     * on their date.
     */
    override fun areItemsTheSame(oldItem: TransactionsHistoryListModel, newItem: TransactionsHistoryListModel): Boolean = when {
        oldItem is TransactionsHistoryListModel.ListItem && newItem is TransactionsHistoryListModel.ListItem -> oldItem.item == newItem.item
        oldItem is TransactionsHistoryListModel.SeparatorItem && newItem is TransactionsHistoryListModel.SeparatorItem -> oldItem.date == newItem.date
        else -> false
    }

    /**
     * Relies on the equals of the model types to detect changed content.
     */
    override fun areContentsTheSame(oldItem: TransactionsHistoryListModel, newItem: TransactionsHistoryListModel): Boolean = oldItem == newItem

    companion object {
        val instance = TransactionListModelDiff()
    }
}
