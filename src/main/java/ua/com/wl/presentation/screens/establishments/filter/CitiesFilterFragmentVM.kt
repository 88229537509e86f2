/*
 * Pages the cities for the filter and marks the one picked. The pages are loaded once, with the
 * initially shown city, and cached. Combining them with selectedCityId remaps the cached pages on
 * every pick without reloading them.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.PagingUiState

/**
 * The cities filter of the establishments: the cities page by page (the city shown, argument
 * city_id, first), one of them picked; apply hands the picked city back.
 */
class CitiesFilterFragmentVM(
    args: Bundle?,
    application: Application,
    shopsInteractor: ShopsInteractor
) : StatelessFragmentViewModel(application) {

    /**
     * Bundle.getInt gives 0 for a missing key, and takeIf maps 0 or any negative id to null, so a
     * screen opened with city 0 starts with nothing picked and apply disabled.
     */
    private val initialCityId: Int? = args?.getInt(CITY_ID)?.takeIf { it > 0 }

    /** The picked city, or null while none is. */
    val selectedCityId = MutableStateFlow(initialCityId)

    private val pagedCities = shopsInteractor.getPagedCities(
        cityId = initialCityId,
        config = PagingConfig(pageSize = PAGE_SIZE)
    ).cachedIn(viewModelScope)

    /**
     * A city is marked when its id equals the pick; a null pick marks none.
     */
    val cities: Flow<PagingData<CityFilterWrapper>> =
        combine(pagedCities, selectedCityId) { page, selected ->
            page.map { CityFilterWrapper(it.id, it.name, it.id == selected) }
        }

    /** The cities list's paging state, as fragment_cities_filter's stubs and progress read it. */
    @JvmField
    val uiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<CitiesFilterFragmentVM>

    companion object {
        /** The argument with the city shown, and the result with the picked city. */
        const val CITY_ID = "city_id"
        const val PAGE_SIZE = 20
    }
}
