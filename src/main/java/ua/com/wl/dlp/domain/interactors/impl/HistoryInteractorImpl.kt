/*
 * Loads notification and transaction history pages from the history API and exposes them either as
 * single results or as paging flows. Each API call goes through callApi and is then reduced to its
 * payload. Notification pages and read-marks are passed to a database-backed HistoryAssistant,
 * which reports counter changes through one buffered publisher. The events, eventFlow and collect
 * members all read from that same publisher.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import ua.com.wl.dlp.data.api.HistoryApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.requests.history.NotificationsReadRequest
import ua.com.wl.dlp.data.api.responses.history.notifications.NotificationsResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.HistoryInteractor
import ua.com.wl.dlp.domain.interactors.events.CountersEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.BufferedBroadcastPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.HistoryAssistant

class HistoryInteractorImpl(errorMapper: ErrorsMapper, private val api: HistoryApiV2, db: UployalDatabase) :
        UseCase(errorMapper), HistoryInteractor, EventsPublisher<CountersEvents> {

    /**
     * This one publisher is shared by the assistant's callback and every event accessor, so
     * subscribers receive whatever the assistant emits.
     */
    private val publisher = BufferedBroadcastPublisher<CountersEvents>()

    private val historyAssistant = HistoryAssistant(db) { events ->
        publisher.publish(events)
    }

    override val events: SharedFlow<CountersEvents>
        get() = publisher.events

    override val eventFlow
        get() = publisher.eventFlow

    override suspend fun collect(collector: FlowCollector<CountersEvents>) = publisher.collect(collector)

    override suspend fun loadNotificationsHistory(
            pageNumber: Int, countPerPage: Int
    ): Result<NotificationsResponse?> = callApi({
        api.getNotifications(pageNumber, countPerPage)
    }, null).map { response ->
        response?.payload
    }.onSuccessSuspend { response ->
        // Unread notifications of the loaded page are marked as read before the page is stored
        if (response != null) {
            // This holds the unread items themselves; their ids are only extracted when the
            // request is built.
            val unreadNotificationIds = response.items.filter { !it.isRead() }
            if (unreadNotificationIds.isNotEmpty()) {
                val request = NotificationsReadRequest(unreadNotificationIds.map { it.getId() })
                // This call is suspended on before the page is processed, but its result is not
                // checked, so processing runs whether or not the read-mark succeeds.
                markNotificationsAsRead(request)
            }
            historyAssistant.processNotificationsResponse(response)
        }
    }

    override suspend fun loadTransactionsHistory(
            pageNumber: Int, countPerPage: Int
    ) = callApi({
        api.getTransactions(pageNumber, countPerPage)
    }, null).map {
        it?.payload
    }

    override fun transactionsHistoryPagingData(initialKey: Int, config: PagingConfig) = Pager(
            config, initialKey, transactionsPagingSourceFactory(this)
    ).flow

    override fun notificationsHistoryPagingData(initialKey: Int, config: PagingConfig) = Pager(
            config, initialKey, notificationsPagingSourceFactory(this)
    ).flow

    /**
     * The assistant only sees the request and the counters payload on success, and that payload
     * may be null.
     */
    suspend fun markNotificationsAsRead(request: NotificationsReadRequest) = callApi({
        api.markNotificationsAsRead(request)
    }, null).map { counters ->
        counters?.payload
    }.onSuccessSuspend { counters ->
        historyAssistant.onNotificationsRead(request, counters)
    }
}
