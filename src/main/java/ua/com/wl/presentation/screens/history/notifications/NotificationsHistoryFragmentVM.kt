/*
 * Exposes one paged flow of notifications for the fragment to collect.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.HistoryInteractor

/**
 * The consumer's notifications, newest first, a page at a time with a separator for each day; a
 * loaded page's unread notifications are marked read (HistoryInteractor).
 */
class NotificationsHistoryFragmentVM(
    application: Application,
    historyInteractor: HistoryInteractor
) : StatelessFragmentViewModel(application) {

    /**
     * Pages start at key 1 with 20 items each. Separators are added before cachedIn, so a
     * collector that comes back after a configuration change gets the loaded pages with their
     * separators instead of a new load.
     */
    val notifications: Flow<PagingData<NotificationsHistoryListModel>> = historyInteractor
        .notificationsHistoryPagingData(initialKey = 1, config = PagingConfig(pageSize = 20))
        .map { it.withDateSeparators() }
        .cachedIn(viewModelScope)
}
