/*
 * Loads the marked ranks once, when the view model is created, and keeps the outcome as a
 * StateFlow for the ranks screen. There is no reload path. A failure therefore stays until a new
 * view model is made.
 */
package ua.com.wl.presentation.screens.ranks

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState

/** The programme's ranks, marked passed, current or next to reach, loaded when the screen opens. */
class RanksFragmentVM(
    application: Application,
    private val consumerInteractor: ConsumerInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * Starts as Loading; kept private so the screen only sees it through the read-only ranks.
     */
    private val _ranks = MutableStateFlow<UiState<List<RankResponse>>>(UiState.Loading)
    val ranks: StateFlow<UiState<List<RankResponse>>> = _ranks

    init {
        viewModelScope.launch {
            // A success with null items becomes an empty list, while a failure keeps the throwable
            // for the screen's message.
            _ranks.value = when (val result = consumerInteractor.loadMarkedRanks()) {
                is Result.Success -> UiState.Success(result.value.items.orEmpty())
                is Result.Failure -> UiState.Failure(result.throwable)
            }
        }
    }
}
