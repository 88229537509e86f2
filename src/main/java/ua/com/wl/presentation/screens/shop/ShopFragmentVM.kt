/*
 * ViewModel for the shop screen. Values set on uiEvents drive the uiState LiveData: LOAD and
 * REFRESH each call loadShop, which fetches the shop on the IO dispatcher and emits a sequence of
 * UiState values. shopDetails is a separate stream that observes the shop from the interactor.
 * Because the initial event is ignored, nothing is fetched until LOAD or REFRESH is set.
 */
package ua.com.wl.presentation.screens.shop

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.emitContent
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitLoading
import ua.com.wl.core.extensions.emitResponse
import ua.com.wl.core.extensions.emitSuccess
import ua.com.wl.core.extensions.resetEvents
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.lifecycle.viewModelScope
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.ioDispatcher

/**
 * [StatelessFragmentViewModel] of the shop screen.
 *
 * @property configurator contains configuration properties.
 * @property shopsInteractor provides shops data.
 * @property shopId Id of the shop, taken from the extras.
 * @property geoPosition user geo position sent with the shop request.
 */
class ShopFragmentVM(
    application: Application,
    bundle: Bundle,
    private val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * Bundle.getInt returns 0 when the "shop_id" key is missing.
     */
    private val shopId = bundle.getInt("shop_id")

    private val geoPosition = MutableStateFlow<String?>(null)

    /**
     * The initial GeoPosition event falls into the empty else branch, so it triggers no fetch. As
     * a StateFlow, it drops a value equal to the current one.
     */
    val uiEvents = MutableStateFlow<UiEvent>(ShopUiEvent.GeoPosition)

    /**
     * collect never completes, so this block keeps collecting for as long as the liveData builder
     * keeps it active.
     */
    val uiState = liveData(viewModelScope) {
        uiEvents.collect { uiEvent ->
            when (uiEvent) {
                is UiEvent.LOAD -> loadShop(
                    refresh = false,
                    geoPosition = geoPosition.value,
                    liveData = this,
                )
                is UiEvent.REFRESH -> loadShop(
                    refresh = true,
                    geoPosition = geoPosition.value,
                    liveData = this,
                )
                else -> {
                }
            }
        }
    }

    val shopDetails = shopsInteractor.observeShop(shopId).asLiveData(viewModelContext)

    private suspend fun loadShop(
        refresh: Boolean,
        geoPosition: String?,
        liveData: LiveDataScope<UiState<Unit>>,
    ) {
        // Loading is emitted before the fetch starts, and the refresh flag is passed through
        // unchanged.
        liveData.emitLoading(refresh)
        // Only the fetch runs on ioDispatcher. The chained handlers run after withContext returns,
        // in the collector's context.
        withContext(ioDispatcher) {
            shopsInteractor.fetchShop(
                shopId = shopId,
                geoPosition = geoPosition,
            )
        }.onEachSuspend {
            liveData.emitResponse()
        }.onSuccessSuspend {
            liveData.emitSuccess()
        }.onFailureSuspend {
            liveData.emitError(it)
        }.onEachSuspend {
            uiEvents.resetEvents()
            liveData.emitContent()
        }
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<ShopFragmentVM>
}
