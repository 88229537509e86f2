/*
 * Builds the paged news feed for a fragment, filtered by either the observed city or the observed
 * shop chain. The choice comes from the "source" string in the extras bundle, which defaults to
 * "shop". The first flatMapLatest turns the source into a (source, id) pair from ShopsInteractor.
 * The second switches to NewsFeedInteractor paging for that id, so each new id replaces the feed
 * that came before it. Errors that reach catch become an empty PagingData.
 */
package ua.com.wl.presentation.screens.news

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.utils.emptyFlow
import ua.com.wl.utils.pagerConfig

/**
 * Only extras is passed in when the Factory creates the view model; Dagger supplies the other
 * dependencies.
 */
class NewsFeedFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    configurator: Configurator,
    val shopsInteractor: ShopsInteractor,
    val newsFeedInteractor: NewsFeedInteractor,
    businessDataStore: BusinessDataStore
) : StatelessFragmentViewModel(application) {

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<NewsFeedFragmentVM>

    /**
     * Computed once at construction and reused as an argument to observeShopChains below.
     */
    val hasChains = shopsInteractor.hasMultipleChains()

    // The source ("city" or "shop") selects which id the news feed is filtered by
    val pagingData = flowOf(extras.getString("source", "shop"))
        .flatMapLatest { source ->
            when (source) {
                "city" -> shopsInteractor.observeCities().mapLatest { source to it?.id }
                "shop" -> shopsInteractor.observeShopChains(hasChains, configurator.isChainsEnabled())
                    .mapLatest { source to it?.shopId }
                else -> throw IllegalStateException("Unexpected news feed source")
            }
        }.flatMapLatest {  (source, id) ->
            when {
                // A null id skips the news request and emits emptyFlow instead.
                id == null -> emptyFlow()
                // The city branch re-observes cities rather than using the paired id, so a new
                // city value restarts paging.
                source == "city" -> shopsInteractor.observeCities().flatMapLatest {
                    it?.let {
                        newsFeedInteractor.newsPagingData(it.id, null, config = pagerConfig())
                            .cachedIn(viewModelScope)
                    } ?: emptyFlow()
                }
                source == "shop" -> {
                    // The shop id goes in the second argument, and the city slot is left null.
                    newsFeedInteractor.newsPagingData(null, id, config = pagerConfig())
                        .cachedIn(viewModelScope)
                }
                else -> throw IllegalStateException("Unexpected news feed source")
            }
        }
        .cachedIn(viewModelScope)
        .catch { emit(PagingData.empty()) }

}
