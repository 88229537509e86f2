/*
 * Supplies transaction history pages to the shared paging base class by passing each requested
 * page number and size to the history interactor's transaction loader. Like the notifications
 * source, it always gives the base a fixed pagesCount of -1.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources.history.transactions

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.history.transactions.TransactionResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.HistoryInteractor
import ua.com.wl.dlp.domain.interactors.impl.HistoryInteractorImpl
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource

class TransactionsHistoryPagingSource(
    interactor: HistoryInteractorImpl,
) : AbsPagingSource<TransactionResponse>(
    pagesCount = -1
) {

    private val interactor: HistoryInteractor = interactor

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<TransactionResponse>?> =
        interactor.loadTransactionsHistory(page = page, pageSize = pageSize)
}
