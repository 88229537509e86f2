package ua.com.wl.presentation.screens.chain

import androidx.lifecycle.LiveDataScope
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState

// Loads on LOAD and force-refreshes on REFRESH, emitting results into the given scope.
internal suspend fun ChainFragmentVM.collectUiState(scope: LiveDataScope<UiState<Unit>>) {
    // Suspends for as long as events keeps emitting, so events are handled one at a time and a
    // slow load delays the next.
    events.collect {
        // The when has no else branch, so any other UiEvent type is ignored.
        when (it) {
            is UiEvent.LOAD -> loadState(false, scope)
            is UiEvent.REFRESH -> loadState(true, scope)
        }
    }
}
