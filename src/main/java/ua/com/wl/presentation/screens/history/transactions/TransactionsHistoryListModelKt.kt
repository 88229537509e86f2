/*
 * Wraps each paged transaction as a list row, then lets Paging's insertSeparators compare each
 * pair of neighbouring rows by their formatted day.
 */
package ua.com.wl.presentation.screens.history.transactions

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import ua.com.wl.dlp.data.api.responses.history.transactions.TransactionResponse
import ua.com.wl.utils.DateTimeFormatter

/** The balance changes, each day's first one after a separator with the day's date. */
fun PagingData<TransactionResponse>.withDateSeparators(): PagingData<TransactionsHistoryListModel> =
    map<TransactionResponse, TransactionsHistoryListModel> { TransactionsHistoryListModel.ListItem(it) }
        .insertSeparators { before, after ->
            val day = (after as? TransactionsHistoryListModel.ListItem)?.item?.date
                ?.let { DateTimeFormatter.formatSeparatorDate(it) } ?: return@insertSeparators null
            // An undated row never gets a separator; at the head of the list before is null, so
            // dayBefore is null and the first dated row always gets one.
            val dayBefore = (before as? TransactionsHistoryListModel.ListItem)?.item?.date
                ?.let { DateTimeFormatter.formatSeparatorDate(it) }
            if (day == dayBefore) null else TransactionsHistoryListModel.SeparatorItem(day)
        }
