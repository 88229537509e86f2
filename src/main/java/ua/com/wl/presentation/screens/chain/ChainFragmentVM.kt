/*
 * Loads a chain's shops into shops and reports each load's progress on uiState, while chain
 * follows the stored chain through observeChain. uiState is a liveData block that runs
 * collectUiState, and loadState performs a single fetch. It emits loading, calls fetchChain on the
 * IO dispatcher, then emits the response and either success or error. Last, it resets uiEvent and
 * emits content.
 */
package ua.com.wl.presentation.screens.chain

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.emitContent
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitLoading
import ua.com.wl.core.extensions.emitResponse
import ua.com.wl.core.extensions.emitSuccess
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.lifecycle.viewModelScope
import ua.com.wl.core.extensions.resetEvents
import ua.com.wl.dlp.data.api.responses.shop.BaseShopChainResponse
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.ioDispatcher

/**
 * The chain screen's view model: the chain "chain_id" and its shops, loaded on each LOAD or REFRESH
 * set on [uiEvent] (the first load starts at once).
 */
class ChainFragmentVM(
    bundle: Bundle?,
    application: Application,
    private val shopsInteractor: ShopsInteractor
) : StatelessFragmentViewModel(application) {

    /**
     * A missing bundle or a missing key both give 0.
     */
    val chainId: Int = bundle?.getInt("chain_id") ?: 0

    val uiEvent = MutableStateFlow<UiEvent>(UiEvent.LOAD)

    val events: Flow<UiEvent> get() = uiEvent

    /**
     * The block runs in viewModelScope once uiState has an active observer.
     */
    val uiState: LiveData<UiState<Unit>> = liveData(viewModelScope) { collectUiState(this) }

    val chain: LiveData<Chain?> = shopsInteractor.observeChain(chainId).asLiveData(viewModelContext)

    /** The chain's shops as the last load gave them. */
    val shops = MutableLiveData<List<BaseShopChainResponse>>(emptyList())

    /**
     * refresh only reaches emitLoading; the fetch itself is the same either way.
     */
    suspend fun loadState(refresh: Boolean, scope: LiveDataScope<UiState<Unit>>) {
        scope.emitLoading(refresh)
        withContext(ioDispatcher) { shopsInteractor.fetchChain(chainId) }
            .onEachSuspend { scope.emitResponse() }
            .onSuccessSuspend { chain ->
                shops.value = chain?.shops.orEmpty()
                scope.emitSuccess()
            }
            .onFailureSuspend { scope.emitError(it) }
            .onEachSuspend {
                // This runs after either outcome, so uiEvent is reset whether the fetch succeeded
                // or failed.
                uiEvent.resetEvents()
                scope.emitContent()
            }
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<ChainFragmentVM>
}
