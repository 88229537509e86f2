/*
 * Backs a shop search screen: it turns the typed query, the native city, whether a current
 * location is known and the observed shop chain into a paged list of shops. It also turns a shop
 * selection event into loading that shop and moving home. searchQuery and currentLocation are
 * written from outside. uiEvents carries events both ways: the init collector reads it, answers
 * with GoHome, and resetUiEvent sets it back to NONE.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent
import ua.com.wl.utils.emptyPagingFlow
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.pagingConfig

class SearchShopFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    businessDataStore: BusinessDataStore,
) : StatelessFragmentViewModel(application) {

    /**
     * Seeded from the "current_location" extra and null when that extra is absent; the paging
     * chain below reacts only when this switches between null and non-null.
     */
    val currentLocation: MutableStateFlow<String?> =
        MutableStateFlow(extras.getString("current_location"))

    /**
     * Evaluated once at construction, and that one value gates the chain id filter and goes to
     * both getShopsPaging and getShopChainsPage.
     */
    private val chainFilterEnabled = shopsInteractor.hasChains()

    //////////////////////////////////////////////////
    //////////////////////////////////////////////////
    /// Receivers
    val searchQuery = MutableStateFlow<String?>(null)

    //////////////////////////////////////////////////
    //////////////////////////////////////////////////
    /// senders
    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.NONE)

    init {
        viewModelScope.launch {
            // collectLatest cancels a selectShop still running as soon as uiEvents takes another
            // value; the GoHome set at the end of selectShop falls into the else branch.
            uiEvents.collectLatest { event ->
                when (event) {
                    is ShopChainUiEvent.SelectShop -> {
                        this@SearchShopFragmentVM.selectShop(event.shopId)
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Each level is a flatMapLatest, so a new query, city, location state or chain drops the
     * previous paging stream and builds a fresh one. The comparator treats any two non-null
     * locations as equal, so moving from one location to another is ignored. A query shorter than
     * three characters gives an empty flow: null counts as 0 and "ab" as 2, while "abc" is
     * searched. cachedIn at every level keeps the paged data in viewModelScope.
     */
    val shopPagingData: Flow<PagingData<Shop>> =
        searchQuery.flatMapLatest { searchQuery ->
            shopsInteractor.observeNativeCity()
                .distinctUntilChanged()
                .flatMapLatest { nativeCity ->
                    // a new location is only taken when it appears or disappears
                    currentLocation.distinctUntilChanged { old, new -> old != null && new != null }
                        .flatMapLatest { distance ->
                            shopsInteractor.observeAllShopChains().distinctUntilChanged().flatMapLatest { chain ->
                                if ((searchQuery?.length ?: 0) >= 3) {
                                    val cityId = nativeCity?.id
                                    // The chain id is sent only when chainFilterEnabled is true;
                                    // otherwise chainId is null.
                                    val chainFilterId = chain?.id.takeIf { chainFilterEnabled }
                                    val citySelectionEnabled =
                                        configurator.isChainSelectionEnabled()
                                    shopsInteractor
                                        .getShopsPaging(
                                            cityId = cityId,
                                            chainId = chainFilterId,
                                            searchQuery = searchQuery,
                                            minimalDistance = distance,
                                            isIncludingChain = citySelectionEnabled,
                                            isIncludingChainShops = chainFilterEnabled,
                                            false,
                                            pagingConfig = pagingConfig(),
                                        )
                                        .cachedIn(viewModelScope)
                                } else emptyPagingFlow()
                            }.cachedIn(viewModelScope)
                        }.cachedIn(viewModelScope)
                }.cachedIn(viewModelScope)
        }.cachedIn(viewModelScope)

    /**
     * A StateFlow skips a value equal to its current one, so putting NONE back lets an event equal
     * to the previous one be emitted again.
     */
    override fun resetUiEvent() {
        uiEvents.value = UiEvent.NONE
    }

    private suspend fun selectShop(shopId: Int) {
        // Both calls run in order on the IO dispatcher. The chain page result is dropped, and only
        // the getShopDetail result decides whether GoHome is sent.
        withContext(Dispatchers.ioDispatcher) {
            shopsInteractor.getShopChainsPage(
                shopId = shopId,
                chainFilterEnabled = chainFilterEnabled,
                isIncludeChained = configurator.isChainSelectionEnabled(),
            )
            shopsInteractor.getShopDetail(shopId, null)
        }.onSuccessSuspend {
            uiEvents.value = ShopChainUiEvent.GoHome
        }
    }

    /**
     * Dagger builds this view model through the factory and passes in the extras Bundle at
     * creation.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SearchShopFragmentVM>
}
