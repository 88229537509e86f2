/*
 * Drives the city selector. searchQuery feeds cities, a paged list requested from ShopsInteractor,
 * while nativeCity follows the consumer's stored city. selectCity sets done when the city is taken
 * or is already the consumer's, and sets failed when the profile update fails; the fragment pops
 * on done and shows an error on failed. A guest's city is stored through setNativeCity, and a
 * registered consumer's is sent through updateProfile.
 */
package ua.com.wl.presentation.screens.city_selector

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.utils.pagingConfig

/**
 * The city selector of the main screens: the cities page by page with a search field, the
 * consumer's own city marked; a picked city becomes the consumer's city on the server (the
 * profile's city), and the lists that follow the consumer's city show the new one.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class CitySelectorFragmentVM(
    extras: Bundle?,
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    private val consumerInteractor: ConsumerInteractor,
    businessDataStore: BusinessDataStore,
) : StatelessFragmentViewModel(application) {

    /** The search text; blank lists every city. */
    val searchQuery = MutableStateFlow("")

    /** The consumer's own city, or null. */
    val nativeCity: Flow<City?> = shopsInteractor.observeNativeCity()

    /**
     * Blank text passes at once; other text passes after SEARCH_DELAY_MILLIS without typing. It is
     * then trimmed and repeats are dropped, so "abc" and "abc " load once. flatMapLatest drops the
     * previous query's paging when a new query arrives, and blank text reaches the interactor as
     * null. cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them.
     */
    val cities: Flow<PagingData<City>> = searchQuery
        .debounce { if (it.isBlank()) 0L else SEARCH_DELAY_MILLIS }
        .map { it.trim() }
        .distinctUntilChanged()
        .flatMapLatest { query ->
            shopsInteractor.getPagedCities(query = query.ifEmpty { null }, config = pagingConfig())
        }
        .cachedIn(viewModelScope)

    /** True once the city is set (or was the consumer's already): the screen closes. */
    val done = MutableStateFlow(false)

    /** True while the server refuses the change. */
    val failed = MutableStateFlow(false)

    /**
     * Makes [city] the consumer's city; picking the city they have changes nothing. A guest
     * ([isGuest]) has no profile on the server: their city is kept on this device only.
     */
    fun selectCity(city: City, isGuest: Boolean) {
        viewModelScope.launch {
            // Clears an earlier failure before a new try.
            failed.value = false
            if (isGuest) shopsInteractor.setNativeCity(city.id)
            // first takes the currently stored city, so picking it again sends nothing.
            if (isGuest || nativeCity.first()?.id == city.id) {
                done.value = true
                return@launch
            }
            // Only cityId is filled in; every other field of the request is null.
            consumerInteractor.updateProfile(
                ProfileRequest(
                    firstName = null, patronymic = null, familyName = null, email = null,
                    cityId = city.id, birthDate = null, gender = null, language = null,
                    timezone = null, notificationToken = null
                )
            ).fold(onSuccess = { done.value = true }, onFailure = { failed.value = true })
        }
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<CitySelectorFragmentVM>

    private companion object {
        /**
         * The wait between the last keystroke and the search request.
         */
        const val SEARCH_DELAY_MILLIS = 300L
    }
}
