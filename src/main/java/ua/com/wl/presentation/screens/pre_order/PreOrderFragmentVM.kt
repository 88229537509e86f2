package ua.com.wl.presentation.screens.pre_order

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.hideLoading
import ua.com.wl.core.extensions.resetUi
import ua.com.wl.core.extensions.showContent
import ua.com.wl.core.extensions.showError
import ua.com.wl.core.extensions.showLoading
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.ioDispatcher

class PreOrderFragmentVM @AssistedInject protected constructor(
) : StatelessFragmentViewModel(null) {

    /**
     * collectLatest cancels a load still running when a newer event arrives, so only the latest
     * LOAD or REFRESH emits states.
     */
    val uiState = liveData<UiState<Unit>> {
        // No event source is set, so collecting fails with a NullPointerException
        (null as Flow<UiEvent>).collectLatest {
            when (it) {
                is UiEvent.LOAD -> loadPreOrder(false, this@liveData)
                is UiEvent.REFRESH -> loadPreOrder(true, this@liveData)
            }
        }
    }

    /**
     * isRefresh is passed to showLoading, letting a REFRESH event show a different loading state
     * than the first LOAD.
     */
    private suspend fun loadPreOrder(isRefresh: Boolean, liveDataScope: LiveDataScope<UiState<Unit>>) {
        liveDataScope.showLoading(isRefresh)
        // No pre-order source is set, so loading fails with a NullPointerException
        withContext(ioDispatcher) {
            null as Result<PreOrderResponse>
        }
            .onComplete { liveDataScope.hideLoading() }
            .onSuccess { null!! }
            .onError { liveDataScope.showError(it) }
            .onComplete {
                // The UI is reset before content is shown, so showContent is the last state
                // emitted after either success or error.
                resetUi(null)
                liveDataScope.showContent()
            }
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<PreOrderFragmentVM>
}
