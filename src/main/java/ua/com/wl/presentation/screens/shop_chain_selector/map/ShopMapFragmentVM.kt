/*
 * Feeds the shop map. The consumer's native city id goes through distinctUntilChanged into
 * flatMapLatest, so only a real change of city cancels the old paging and starts a new shop list.
 * While no city is known the list is empty. cachedIn keeps loaded pages for later collectors.
 * clusterItems turns a loaded list into map markers. uiEvents carries taps from the screen: init
 * watches it for SelectShop and, once that shop's details load, posts GoHome. shopId is null when
 * shop_id is absent, 0 or negative.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.android.gms.maps.model.LatLng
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
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent
import ua.com.wl.presentation.views.map_screen_utils.ClusterShopItem
import ua.com.wl.utils.emptyPagingFlow
import ua.com.wl.utils.pagingConfig

/**
 * The shops of the consumer's city on a map: one [ClusterShopItem] for each shop with a position,
 * the picked shop ([picked], at first the one of "shop_id") on a card; a tapped card makes that
 * shop the current one, as the selector does.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ShopMapFragmentVM(
    extras: Bundle?,
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    private val consumerInteractor: ConsumerInteractor,
    private val businessDataStore: BusinessDataStore,
) : StatelessFragmentViewModel(application) {

    /** The shop the map opened for, or null. */
    val shopId: Int? = extras?.getInt("shop_id", 0)?.takeIf { it > 0 }

    /** The city's open shops, as the selector lists them. */
    val shops: Flow<PagingData<Shop>> = shopsInteractor.observeNativeCity().map { it?.id }
        .distinctUntilChanged()
        .flatMapLatest { cityId ->
            if (cityId == null) emptyPagingFlow()
            else shopsInteractor.getShopsPaging(
                cityId = cityId,
                chainId = null,
                searchQuery = null,
                minimalDistance = null,
                isIncludingChain = configurator.isChainSelectionEnabled(),
                isIncludingChainShops = shopsInteractor.hasChains(),
                isPending = false,
                pagingConfig = pagingConfig(),
            )
        }.cachedIn(viewModelScope)

    /** The shop on the card, or null. */
    val picked = MutableStateFlow<Shop?>(null)

    /**
     * Written by the rows (shopItems sets SelectShop) and read both by init and by the screen. As
     * a StateFlow it holds only the latest event and replays it to each new collector.
     */
    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.NONE)

    init {
        viewModelScope.launch {
            // collectLatest cancels a detail request still running when a newer event arrives, so
            // only the last tapped shop can lead to GoHome.
            uiEvents.collectLatest { event ->
                if (event is ShopChainUiEvent.SelectShop) {
                    // Only a successful detail load moves on; on failure nothing is posted and
                    // SelectShop stays the current value.
                    shopsInteractor.getShopDetail(event.shopId, null).onSuccess {
                        uiEvents.value = ShopChainUiEvent.GoHome
                    }
                }
            }
        }
    }

    /** The markers of [shops]: those with a position that parses, tagged with the shop's id. */
    fun clusterItems(shops: List<Shop>): List<ClusterShopItem> = shops.mapNotNull { shop ->
        val lat = shop.location?.latitude?.toDoubleOrNull()
        // Coordinates arrive as text: "50.45" parses to 50.45, while a missing location, a blank
        // or a non-numeric string gives null.
        val lng = shop.location?.longitude?.toDoubleOrNull()
        // A shop lacking either coordinate is dropped rather than placed at 0,0. Each marker keeps
        // shop.id to tie it to its shop.
        if (lat == null || lng == null) null else ClusterShopItem(LatLng(lat, lng), shop.id)
    }

    override fun resetUiEvent() {
        // Handled events are set back to NONE so a later collector is not handed them again, and
        // an equal event set afterwards still counts as a change.
        uiEvents.value = UiEvent.NONE
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<ShopMapFragmentVM>
}
