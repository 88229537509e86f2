/*
 * Has two entry points, each run in its own Room transaction: one writes a page of notifications,
 * the other copies the server's unread count into the stored profile. Only the second sends
 * events, through the handler given at construction.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import ua.com.wl.dlp.data.api.requests.history.NotificationsReadRequest
import ua.com.wl.dlp.data.api.responses.history.notifications.NotificationsCounterResponse
import ua.com.wl.dlp.data.api.responses.history.notifications.NotificationsResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.history.notifications.Notification
import ua.com.wl.dlp.domain.interactors.events.CountersEvents

/**
 * Keeps the stored notifications and the profile's unread count in step with server responses,
 * and emits the unread count when it changes.
 */
class HistoryAssistant(
    private val database: UployalDatabase,
    private val eventHandler: suspend (CountersEvents) -> Unit,
) {
    /** Stores the page's notifications (a notification seen again replaces its earlier copy). */
    suspend fun processNotificationsResponse(response: NotificationsResponse) {
        // One transaction for the whole page, so a failing insert rolls back the page's earlier
        // rows too.
        database.withTransaction {
            response.items.forEach { item ->
                database.notificationsDao().insert(
                    Notification(item.getId(), item.title, item.message, item.date, item.isRead(), item.data)
                )
            }
        }
    }

    /**
     * After the server marked the request's notifications read: the profile takes the unread count
     * that the server gave, and a changed count is published.
     */
    suspend fun onNotificationsRead(request: NotificationsReadRequest, counters: NotificationsCounterResponse?) {
        // With no counters or no unread count, nothing is written and nothing is published.
        val count = counters?.unreadCount ?: return
        database.withTransaction {
            // Without a stored profile the transaction ends with no write and no event.
            val profile = database.consumerDao().getProfile() ?: return@withTransaction
            database.consumerDao().update(profile.copy(unreadNotificationCount = count))
            // Compares against the profile read before the update, and the write above happens
            // even when nothing changed. For example, stored 3 and server 3 publishes nothing,
            // while server 0 publishes 0. The event is sent from inside the transaction.
            if (profile.unreadNotificationCount != count) eventHandler(CountersEvents.NotificationsCounterEvent(count))
        }
    }
}
