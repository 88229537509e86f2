package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.pagination.paging_sources.history.notifications.NotificationsHistoryPagingSource
import ua.com.wl.dlp.domain.pagination.paging_sources.history.transactions.TransactionsHistoryPagingSource

/** A new paging source of the consumer's balance changes for each load of the pager. */
fun transactionsPagingSourceFactory(interactor: HistoryInteractorImpl) =
    { TransactionsHistoryPagingSource(interactor) }

/** A new paging source of the consumer's notifications for each load of the pager. */
fun notificationsPagingSourceFactory(interactor: HistoryInteractorImpl) =
    { NotificationsHistoryPagingSource(interactor) }
