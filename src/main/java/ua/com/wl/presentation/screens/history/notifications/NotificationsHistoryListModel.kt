/*
 * Models the two kinds of rows in the paged notifications history list, a notification row and a
 * date separator row, and both hold nullable values, so a row may carry nothing.
 */
package ua.com.wl.presentation.screens.history.notifications

import androidx.compose.runtime.internal.StabilityInferred
import ua.com.wl.dlp.data.api.responses.history.notifications.NotificationResponse

@StabilityInferred(parameters = 0)
sealed class NotificationsHistoryListModel {

    @StabilityInferred(parameters = 0)
    data class ListItem(
        val item: NotificationResponse?
    ) : NotificationsHistoryListModel()

    @StabilityInferred(parameters = 0)
    data class SeparatorItem(
        val date: String?
    ) : NotificationsHistoryListModel()
}
