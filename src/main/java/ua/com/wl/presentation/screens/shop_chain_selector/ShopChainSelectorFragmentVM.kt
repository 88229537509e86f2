/*
 * Backs the shop and chain selector. The shops list is derived from the city flow: each city is
 * mapped to its id, repeats are dropped, and every new id starts a fresh paged query. While there
 * is no city, the query is an empty one. The result is cached in viewModelScope so a recollection
 * reuses the loaded pages. For example, a city update that keeps id 5 but changes the name reloads
 * nothing, while a switch from 5 to 8 cancels the query for 5 and starts one for 8. uiEvents is
 * shared with the fragment, and a collector started in init turns SelectShop into GoHome once the
 * shop loads.
 */
package ua.com.wl.presentation.screens.shop_chain_selector

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent
import ua.com.wl.utils.emptyPagingFlow
import ua.com.wl.utils.pagingConfig

/**
 * The shop and chain selector: the consumer's (native) city, its shops page by page with the
 * current one marked; a picked shop becomes the current one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ShopChainSelectorFragmentVM(
    extras: Bundle?,
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    businessDataStore: BusinessDataStore,
    appPreferences: AppPreferences,
) : StatelessFragmentViewModel(application) {

    /**
     * Read once at construction, so the shop query keeps this value for the whole life of the view
     * model.
     */
    private val chainFilterEnabled = shopsInteractor.hasChains()

    /** The consumer's city, or null while there is none. */
    val city: Flow<City?> = shopsInteractor.observeNativeCity()

    /** The id of the consumer's current shop, or null. */
    val currentShopId: Flow<Int?> = shopsInteractor.observeCurrentShop().map { it?.shopId }

    /** The city's open shops. */
    val shops: Flow<PagingData<Shop>> = city.map { it?.id }.distinctUntilChanged()
        .flatMapLatest { cityId ->
            if (cityId == null) emptyPagingFlow()
            else shopsInteractor.getShopsPaging(
                cityId = cityId,
                chainId = null,
                searchQuery = null,
                minimalDistance = null,
                isIncludingChain = configurator.isChainSelectionEnabled(),
                isIncludingChainShops = chainFilterEnabled,
                isPending = false,
                pagingConfig = pagingConfig(),
            )
        }.cachedIn(viewModelScope)

    /**
     * Holds one value at a time, written by the fragment and its rows and read by both sides. Each
     * handled event must be reset to NONE, because a write equal to the current value is ignored.
     */
    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.NONE)

    init {
        viewModelScope.launch {
            // collectLatest cancels a pending shop load when a new event arrives, so GoHome
            // follows only the latest SelectShop.
            uiEvents.collectLatest { event ->
                if (event is ShopChainUiEvent.SelectShop) {
                    // Only success sends GoHome; on failure the event stays SelectShop and the
                    // screen remains open.
                    shopsInteractor.getShopDetail(event.shopId, null).onSuccess {
                        uiEvents.value = ShopChainUiEvent.GoHome
                    }
                }
            }
        }
    }

    /**
     * Called by the fragment after it handles a navigation event.
     */
    override fun resetUiEvent() {
        uiEvents.value = UiEvent.NONE
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<ShopChainSelectorFragmentVM>
}
