/*
 * Loads the menu's rubrics for the city in the consumer's stored profile and reloads them when the
 * city changes, keeping the last good list and the last error apart. It also turns the current
 * shop into a cart summary, and it exposes the rank, the shop interactor and the page factory that
 * the rubric pages read through their parent. Counter taps launch a count in whatever shop is
 * current at that moment.
 */
package ua.com.wl.presentation.screens.offers.rubrics

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.CartStatus
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.presentation.screens.offers.countInCurrentShop
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.dlp.data.db.entities.offer.Offer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.data.properties.Configurator
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.impl.RubricDto
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM

/**
 * The menu: the rubrics of the consumer's city (from its stored profile), one tab each; each tab's page makes its view model
 * with [rubricOffersFactory]; their cards' counters read the rank and current shop here and count into
 * the cart.
 */
class RubricsFragmentVM(
    application: Application,
    val configurator: Configurator,
    private val offersInteractor: OffersInteractor,
    consumerInteractor: ConsumerInteractor,
    val rubricOffersFactory: RubricOffersFragmentVM.Factory,
    val shopsInteractor: ShopsInteractor,
    private val cartInteractor: CartInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * Empty until the first successful load; a failed load leaves the previous list in place.
     */
    val rubrics = MutableLiveData<List<RubricDto>>()

    /** The failure of the last load, or null. */
    val error = MutableLiveData<Throwable?>()

    /** The consumer's rank, which with the current shop ([shopsInteractor]) decides the cards' counters. */
    val rank: LiveData<Rank> = consumerInteractor.observeRank().filterNotNull().asLiveData(viewModelContext())

    /** The current shop's cart in short (pieces and sum), for the cart bar; nothing without a current shop. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val cartStatus: LiveData<CartStatus> = shopsInteractor.observeCurrentShop()
        .flatMapLatest { shop ->
            if (shop == null) kotlinx.coroutines.flow.flowOf(CartStatus(0f, 0, 0))
            else cartInteractor.observeCartStatus(shop.shopId)
        }
        .asLiveData(viewModelContext())

    /** A card's plus: one more piece of the offer in the current shop's cart. */
    fun incCounter(offer: Offer) {
        // The shop is looked up when the tap is handled, not taken from a stored value, so a tap
        // with no current shop changes nothing.
        viewModelScope.launch { cartInteractor.countInCurrentShop(shopsInteractor, offer, up = true) }
    }

    /** A card's minus: one piece less of the offer in the current shop's cart. */
    fun decCounter(offer: Offer) {
        viewModelScope.launch { cartInteractor.countInCurrentShop(shopsInteractor, offer, up = false) }
    }

    init {
        // the rubrics are the city's: loaded once the stored profile names it, and again when it
        // changes
        viewModelScope.launch {
            // Profiles without a city are skipped and an unchanged city does not reload: city 3
            // and then 3 again after a profile edit loads once, while 3 and then 5 loads twice.
            consumerInteractor.observeProfile().mapNotNull { it?.cityId }.distinctUntilChanged()
                .collect { loadRubrics() }
        }
    }

    /**
     * Each call starts its own load; only the first page, of up to 50 rubrics, is asked for.
     */
    fun loadRubrics() {
        viewModelScope.launch {
            // Success replaces the list and clears the error; failure sets the error and keeps the
            // list.
            offersInteractor.loadCityRubrics(page = 1, pageSize = 50)
                .onSuccessSuspend { rubrics.value = it; error.value = null }
                .onFailureSuspend { error.value = it }
        }
    }
}
