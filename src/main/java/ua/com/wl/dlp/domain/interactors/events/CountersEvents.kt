/*
 * Notification counter update as an event; the count may be null.
 */
package ua.com.wl.dlp.domain.interactors.events

sealed class CountersEvents : GeneralEvent {

    data class NotificationsCounterEvent(val count: Int?): CountersEvents()

}
