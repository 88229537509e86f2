/*
 * Turns a search string into paged city lists. searchQuery is the only input. Each distinct
 * trimmed query, once typing pauses, starts a new pager through the shops interactor.
 * selectedCityId comes from the arguments: Bundle.getInt returns 0 when the key is absent, and any
 * value that is not positive becomes null.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/**
 * The cities that sign-up offers, searched by name and loaded from the server page by page as the
 * list scrolls. The city chosen before (argument city_id) comes first and is marked.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class AuthCitySelectorFragmentVM(
    application: Application,
    args: Bundle?,
    val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor
) : StatelessFragmentViewModel(application) {

    /** The city chosen before, or null. */
    val selectedCityId: Int? = args?.getInt(CITY_ID)?.takeIf { it > 0 }

    /** The search text; blank lists every city. */
    val searchQuery = MutableStateFlow("")

    /**
     * Worked example: typing "K", then "Ky", then "Kyi" within 300 ms searches only "Kyi". Typing
     * "Kyi " after that trims to the same text, so distinctUntilChanged skips it. A new query
     * cancels the previous pager through flatMapLatest. cachedIn keeps the loaded pages in the
     * view model's scope, so a new collector does not reload them.
     */
    val cities: Flow<PagingData<City>> = searchQuery
        // typing waits for a pause; clearing the search shows every city at once
        .debounce { if (it.isBlank()) 0L else SEARCH_DELAY_MILLIS }
        .map { it.trim() }
        .distinctUntilChanged()
        .flatMapLatest { query ->
            shopsInteractor.getPagedCities(
                cityId = selectedCityId,
                query = query.ifEmpty { null },
                config = PagingConfig(pageSize = PAGE_SIZE)
            )
        }
        .cachedIn(viewModelScope)

    /**
     * The assisted factory that the fragment injects. It is made from the screen's arguments.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<AuthCitySelectorFragmentVM>

    /**
     * The keys are shared by the argument and the result, so the sign-up screen uses the same
     * names in both directions.
     */
    companion object {
        /** The argument with the city chosen before, and the result with the chosen city. */
        const val CITY_ID = "city_id"
        // The key under which the chosen city's name is returned.
        const val CITY_NAME = "city_name"
        // The number of cities requested per page.
        const val PAGE_SIZE = 20
        // The pause after the last keystroke before a non-blank query is searched.
        const val SEARCH_DELAY_MILLIS = 300L
    }
}
