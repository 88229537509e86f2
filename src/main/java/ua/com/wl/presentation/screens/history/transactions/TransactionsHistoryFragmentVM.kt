/*
 * Supplies the transactions history screen with the stored profile, the paged transactions and a
 * paging state that the fragment writes and the layout reads. The profile LiveData follows the
 * stored profile, so loadProfile only has to refresh it from the server for the card to update.
 */
package ua.com.wl.presentation.screens.history.transactions

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.HistoryInteractor
import ua.com.wl.presentation.screens.PagingUiState

/**
 * The transactions history: the stored profile for the card over the list (loaded again when the
 * view is made and on pull to refresh), the consumer's balance changes, newest first, a page at a
 * time with a separator for each day, and the list's paging state that the fragment reports.
 */
class TransactionsHistoryFragmentVM(
    application: Application,
    @JvmField val preferences: AppPreferences,
    private val consumerInteractor: ConsumerInteractor,
    historyInteractor: HistoryInteractor
) : StatelessFragmentViewModel(application) {

    @JvmField
    val profile: LiveData<Profile?> = consumerInteractor.observeProfile().asLiveData(viewModelContext())

    /** Set by the fragment from its adapter's load states. */
    @JvmField
    val pagingUiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /** The paging state that the layout's stubs, progress and list follow. */
    @JvmField
    val pagingState: Flow<PagingUiState> = pagingUiState

    /**
     * Pages start at key 1 with 20 items each; separators are added before cachedIn, so the cached
     * pages keep them.
     */
    val transactions: Flow<PagingData<TransactionsHistoryListModel>> = historyInteractor
        .transactionsHistoryPagingData(initialKey = 1, config = PagingConfig(pageSize = 20))
        .map { it.withDateSeparators() }
        .cachedIn(viewModelScope)

    /**
     * Fire and forget: the result is not read here, as the profile LiveData picks up whatever is
     * stored.
     */
    fun loadProfile() {
        viewModelScope.launch { consumerInteractor.loadProfile() }
    }

    override fun onViewCreated() = loadProfile()
}
