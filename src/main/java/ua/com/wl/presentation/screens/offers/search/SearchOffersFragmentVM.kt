/*
 * Turns the search field's text into pages of offers and serves the state the cards need. The
 * fragment writes searchQuery, which is debounced and passed to the offers interactor. rank and
 * shopsInteractor decide the counters. incCounter and decCounter change the current shop's cart in
 * viewModelScope. pagingState is shared with the fragment, which fills it from the adapter.
 */
package ua.com.wl.presentation.screens.offers.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.presentation.screens.offers.countInCurrentShop
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import kotlinx.coroutines.launch
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.data.properties.Configurator
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.utils.emptyPagingFlow

/**
 * The offer search in the consumer's city: from three letters of [searchQuery] on, the offers
 * whose name holds them, page by page; a shorter query asks nothing and leaves the prompt.
 */
class SearchOffersFragmentVM @AssistedInject constructor(
    @Assisted args: Bundle?,
    application: Application,
    val configurator: Configurator,
    private val offersInteractor: OffersInteractor,
    val shopsInteractor: ShopsInteractor,
    consumerInteractor: ConsumerInteractor,
    private val cartInteractor: CartInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * The raw field text; only its trimmed form is sent or measured against MIN_QUERY_LENGTH.
     */
    val searchQuery = MutableStateFlow("")

    /** Set by the fragment from its adapter's load states; the layout's stubs follow it. */
    @JvmField
    val pagingState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /**
     * Typing c, ca, cake within 300 ms lets only cake through; an unchanged text is not searched
     * twice, and a new query cancels the previous search. For example, " ab " trims to ab, length
     * 2, below 3, so an empty paging flow is shown. cake asks searchOffersPagingData for
     * OffersSource.ALL with the trimmed query, the argument 1 and pages of 10. cachedIn keeps the
     * loaded pages while the view model lives, so a new collector gets them without a reload.
     */
    val offers: Flow<PagingData<Offer>> = searchQuery
        .debounce(300)
        .distinctUntilChanged()
        .flatMapLatest { query ->
            if (query.trim().length < MIN_QUERY_LENGTH) emptyPagingFlow()
            else offersInteractor.searchOffersPagingData(
                OffersSource.ALL, null, null, null, query.trim(), 1, PagingConfig(pageSize = 10)
            )
        }
        .cachedIn(viewModelScope)

    /** The consumer's rank, which with the current shop ([shopsInteractor]) decides the cards' counters. */
    val rank: LiveData<Rank> = consumerInteractor.observeRank().filterNotNull().asLiveData(viewModelContext())

    /** A card's plus: one more piece of the offer in the current shop's cart. */
    fun incCounter(offer: Offer) {
        // Launched in viewModelScope, so the cart change outlives the tap but not the view model;
        // its result is not read here.
        viewModelScope.launch { cartInteractor.countInCurrentShop(shopsInteractor, offer, up = true) }
    }

    /** A card's minus: one piece less of the offer in the current shop's cart. */
    fun decCounter(offer: Offer) {
        viewModelScope.launch { cartInteractor.countInCurrentShop(shopsInteractor, offer, up = false) }
    }

    /**
     * Lets the view-model factory create this class with the screen's arguments passed in as args.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SearchOffersFragmentVM>

    companion object {
        /**
         * Counted on the trimmed query: three letters or more start a search.
         */
        const val MIN_QUERY_LENGTH = 3
    }
}
