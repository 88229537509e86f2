/*
 * History access as suspend page loads that return a Result, and as paging flows that start from a
 * given page. The counters events are exposed as a SharedFlow on top of the EventsConsumer
 * contract.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.history.notifications.NotificationResponse
import ua.com.wl.dlp.data.api.responses.history.notifications.NotificationsResponse
import ua.com.wl.dlp.data.api.responses.history.transactions.TransactionResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.CountersEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsConsumer

/**
 * The consumer's history: notifications (a loaded page is marked read and stored) and balance
 * changes, a page at a time; its events tell the new count of unread notifications.
 */
interface HistoryInteractor : EventsConsumer<CountersEvents> {

    /**
     * A SharedFlow hands each event to every collector; a collector that subscribes late misses
     * earlier events unless the flow replays them.
     */
    val events: SharedFlow<CountersEvents>

    /**
     * Notifications come in their own NotificationsResponse type, not in PagedResponse.
     */
    suspend fun loadNotificationsHistory(page: Int, pageSize: Int): Result<NotificationsResponse?>

    suspend fun loadTransactionsHistory(page: Int, pageSize: Int): Result<PagedResponse<TransactionResponse>?>

    /**
     * initialKey is the page number the pager starts from.
     */
    fun transactionsHistoryPagingData(initialKey: Int, config: PagingConfig): Flow<PagingData<TransactionResponse>>

    /**
     * Same starting-page rule as the transactions flow.
     */
    fun notificationsHistoryPagingData(initialKey: Int, config: PagingConfig): Flow<PagingData<NotificationResponse>>
}
