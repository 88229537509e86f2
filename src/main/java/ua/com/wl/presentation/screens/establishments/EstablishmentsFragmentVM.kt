/*
 * Resolves which city the establishments screen shows and pages that city's chains. city switches
 * between a one-shot lookup of the picked cityId and the consumer profile's city. chains combines
 * city with uiEvents, so each value uiEvents emits reruns the load for the current city id, and
 * flatMapLatest drops the previous pager. A null city yields an empty list. selectedShop is
 * written by the screen before it opens a shop.
 */
package ua.com.wl.presentation.screens.establishments

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.shop.BaseShopChainResponse
import ua.com.wl.dlp.data.api.responses.shop.chain.BaseChainResponse
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent

/**
 * The establishments of a city by chain: the city picked on the filter screen ([cityId]), else the
 * consumer's own; a guest without a city picks one first.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class EstablishmentsFragmentVM(
    application: Application,
    val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    private val businessDataStore: BusinessDataStore,
    private val consumerInteractor: ConsumerInteractor
) : StatelessFragmentViewModel(application) {

    /** The city picked on the filter screen, or null for the consumer's own. */
    val cityId = MutableStateFlow<Int?>(null)

    /** The shop tapped last. */
    val selectedShop = MutableStateFlow<Shop?>(null)

    /** LOAD loads the list of the current city (again). */
    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.LOAD)

    /** The city shown: its id and name, or null while there is none. */
    val city: Flow<Pair<Int, String?>?> = cityId.flatMapLatest { id ->
        if (id != null) {
            // A picked city is looked up once; a null result still emits the id, with a null name.
            flow { emit(id to shopsInteractor.getCityById(id)?.name) }
        } else {
            // With no pick the profile is followed, so a later change of the profile's city
            // updates the screen; no profile or no cityId gives null.
            consumerInteractor.observeProfile().map { profile ->
                profile?.cityId?.let { it to profile.cityName }
            }
        }
    }.distinctUntilChanged()

    /** The chains with shops in the city, each with those shops, page by page. */
    val chains: Flow<PagingData<BaseChainResponse<BaseShopChainResponse>>> =
        combine(city, uiEvents) { city, _ -> city?.first }
            .flatMapLatest { id ->
                if (id == null) flowOf(PagingData.empty())
                else shopsInteractor.getPagedCityChains(id, PagingConfig(pageSize = PAGE_SIZE))
            }
            .cachedIn(viewModelScope)

    private companion object {
        const val PAGE_SIZE = 20
    }
}
