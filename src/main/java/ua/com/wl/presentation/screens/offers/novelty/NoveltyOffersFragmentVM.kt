/*
 * Builds the novelty offers' pager from the current shop's id and restarts it whenever that id
 * changes, falling back to the whole offer set when there is no shop. The same id stream feeds a
 * fetched shop LiveData, which together with the rank drives the cards' counters. The counter
 * calls count into that shop's cart, and the fragment writes the adapter's load states into
 * pagingUiState.
 */
package ua.com.wl.presentation.screens.offers.novelty

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.PagingUiState

/**
 * The novelty offers: the current shop's where the consumer has one, else those of the consumer's
 * city, page by page; the rank and the shop decide each card's counter.
 */
class NoveltyOffersFragmentVM(
    application: Application,
    val configurator: Configurator,
    offersInteractor: OffersInteractor,
    shopsInteractor: ShopsInteractor,
    consumerInteractor: ConsumerInteractor,
    private val cartInteractor: CartInteractor,
) : StatelessFragmentViewModel(application) {

    /** Set by the fragment from its adapter's load states. */
    @JvmField
    val pagingUiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /** The paging state that the layout's stubs, progress and list follow. */
    @JvmField
    val uiState: Flow<PagingUiState> = pagingUiState

    /**
     * Only the id matters, so a shop record that changes without a new id restarts neither the
     * pager nor the shop fetch.
     */
    private val currentShopId = shopsInteractor.observeCurrentShop().map { it?.shopId }.distinctUntilChanged()

    /**
     * flatMapLatest cancels the old pager on a shop switch; cachedIn keeps the loaded pages for
     * the view model's life, so a rebuilt view collects them again instead of reloading.
     */
    val offers: Flow<PagingData<Offer>> = currentShopId.flatMapLatest { shopId ->
        offersInteractor.noveltyOffersPagingData(
            if (shopId == null) OffersSource.ALL else OffersSource.SHOP, shopId, -1, PagingConfig(pageSize = 10)
        )
    }.cachedIn(viewModelScope)

    val rank: LiveData<Rank> = consumerInteractor.observeRank().filterNotNull().asLiveData(viewModelContext())

    val shop: LiveData<Shop> = currentShopId.filterNotNull()
        // the shop as the server has it (its permissions decide the counters), fetched as it becomes current
        .flatMapLatest(shopsInteractor::shopFlow)
        .asLiveData(viewModelContext())

    /** A card's plus: one more piece of the offer in the current shop's cart. */
    fun incCounter(offer: Offer) {
        // Null until the fetched shop has been emitted, and until then the tap is dropped.
        val current = shop.value ?: return
        // Runs in viewModelScope, so it outlives the fragment's view and stops only when the view
        // model is cleared.
        viewModelScope.launch { cartInteractor.incPreOrderCounter(current.id, offer.id, offer.reservationTime) }
    }

    /** A card's minus: one piece less of the offer in the current shop's cart. */
    fun decCounter(offer: Offer) {
        // Same rule as the plus: with no shop yet, nothing changes.
        val current = shop.value ?: return
        viewModelScope.launch { cartInteractor.decPreOrderCounter(current.id, offer.id, offer.reservationTime) }
    }
}
