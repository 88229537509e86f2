/*
 * Row model for the history list: a transaction row or a date separator row, and either may hold
 * null.
 */
package ua.com.wl.presentation.screens.history.transactions

import ua.com.wl.dlp.data.api.responses.history.transactions.TransactionResponse

sealed class TransactionsHistoryListModel {
    data class ListItem(val item: TransactionResponse?) : TransactionsHistoryListModel()
    data class SeparatorItem(
        val date: String?
    ) : TransactionsHistoryListModel()
}
