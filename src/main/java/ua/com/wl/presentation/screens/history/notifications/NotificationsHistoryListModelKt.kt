/*
 * Turns a paged stream of notifications into list rows by wrapping each one in a ListItem and
 * placing a separator wherever the formatted day changes between neighbours.
 */
package ua.com.wl.presentation.screens.history.notifications

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import ua.com.wl.dlp.data.api.responses.history.notifications.NotificationResponse
import ua.com.wl.utils.DateTimeFormatter

/** The notifications, each day's first one after a separator with the day's date. */
fun PagingData<NotificationResponse>.withDateSeparators(): PagingData<NotificationsHistoryListModel> =
    map<NotificationResponse, NotificationsHistoryListModel> { NotificationsHistoryListModel.ListItem(it) }
        .insertSeparators { before, after ->
            val day = (after as? NotificationsHistoryListModel.ListItem)?.item?.date
                ?.let { DateTimeFormatter.formatSeparatorDate(it) } ?: return@insertSeparators null
            // When there is no previous row, as at the start of the list, or the previous row has
            // no date, dayBefore is null, so the next dated item always gets a separator.
            val dayBefore = (before as? NotificationsHistoryListModel.ListItem)?.item?.date
                ?.let { DateTimeFormatter.formatSeparatorDate(it) }
            // Equal formatted days mean the same day, so no separator is added. An item without a
            // date never gets one, because it already returned null above.
            if (day == dayBefore) null else NotificationsHistoryListModel.SeparatorItem(day)
        }
