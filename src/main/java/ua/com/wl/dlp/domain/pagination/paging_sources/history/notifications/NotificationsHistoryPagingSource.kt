/*
 * Supplies notification history pages to the shared paging base class by passing each page number
 * and size to the history interactor. Unlike sources that take a starting value, it always hands
 * the base a fixed pagesCount of -1.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources.history.notifications

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.history.notifications.NotificationResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.HistoryInteractor
import ua.com.wl.dlp.domain.interactors.impl.HistoryInteractorImpl
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource

class NotificationsHistoryPagingSource(
    interactor: HistoryInteractorImpl,
) : AbsPagingSource<NotificationResponse>(
    pagesCount = -1
) {

    private val interactor: HistoryInteractor = interactor

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<NotificationResponse>?> =
        interactor.loadNotificationsHistory(page = page, pageSize = pageSize)
}
