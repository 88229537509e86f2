/*
 * Loads one promotion and then its offers, and gives them to the screen as live data and paged
 * data. load fetches the promotion by the arguments' promotion id, and loads its offers only if
 * that succeeds. Once the offers are stored, load sets ownOffersStored, which switches offers from
 * an empty page to the stored paging source. The current shop is followed separately through its
 * id and decides whether offer rows show counters. The counters change the current shop's cart.
 */
package ua.com.wl.presentation.screens.promotion

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.offers.countInCurrentShop

/**
 * One promotion (the arguments' promotion_id) and its offers (as sold in shop_id where given), with
 * their counters into the current shop's pre-order cart.
 */
class PromotionFragmentVM @AssistedInject constructor(
    @Assisted bundle: Bundle,

    application: Application,

    val authInteractor: AuthInteractor,
    val cartInteractor: CartInteractor,
    val configurator: Configurator,
    val shopsInteractor: ShopsInteractor,
    val offersInteractor: OffersInteractor,
    val promotionsInteractor: PromotionsInteractor,
    businessDataStore: BusinessDataStore,
    val analytics: Analytics
) : StatelessFragmentViewModel(application) {

    /**
     * Read once from the assisted bundle. The promotion id, the shop id and the flags used when
     * opening an offer all come from here.
     */
    val args = PromotionFragmentArgs.fromBundle(bundle)

    /**
     * Null until the promotion loads. A failed reload leaves the last value in place.
     */
    val promotion = MutableLiveData<PromotionResponse?>()

    /** Why the promotion or its offers could not be loaded, or null. */
    val error = MutableLiveData<Throwable?>()

    /**
     * True only while load runs. It starts false, so nothing spins before init's load sets it.
     */
    val loading = MutableLiveData(false)

    /** Whether this promotion's offers are stored: until then the promotions index holds another's. */
    private val ownOffersStored = MutableStateFlow(false)

    /** The promotion's offers as stored, with the current shop's cart; none before they are loaded. */
    val offers: Flow<PagingData<Offer>> = ownOffersStored.flatMapLatest { stored ->
        if (stored) offersInteractor.promoOffersPagingData(OffersSource.ALL, null, PagingConfig(pageSize = 10))
        else flowOf(PagingData.empty())
    }.cachedIn(viewModelScope)

    /** The current shop as the server has it (its permissions decide the counters). */
    val shop: LiveData<Shop> = shopsInteractor.observeCurrentShop().map { it?.shopId }.distinctUntilChanged()
        .filterNotNull()
        .flatMapLatest(shopsInteractor::shopFlow)
        .asLiveData(viewModelContext())

    /**
     * Loading starts with the view model, so each screen instance fetches the promotion once; a
     * retry calls load again.
     */
    init {
        load()
    }

    /** Loads the promotion, then its offers. */
    fun load() {
        viewModelScope.launch {
            // Each run first shows the spinner and clears the last error, so a retry removes the
            // old failure before trying again.
            loading.value = true
            error.value = null
            // The offers are requested only after the promotion succeeds. A failed promotion stops
            // here with its error and no offers.
            val loaded = promotionsInteractor.loadPromotion(args.promotionId)
            when (loaded) {
                is Result.Success -> {
                    promotion.value = loaded.value
                    // A shop id of 0 is sent as null, so the offers come as the whole business
                    // sells them; any other id, for example 12, asks for that shop's offers.
                    val offersLoaded = offersInteractor.loadPromotionOffers(
                        args.promotionId, args.shopId.takeIf { it != 0 }
                    )
                    // On failure the promotion stays shown with the error beneath it.
                    // ownOffersStored is not set, so the list keeps its earlier page: empty unless
                    // an earlier load succeeded.
                    if (offersLoaded is Result.Failure) error.value = offersLoaded.throwable
                    else ownOffersStored.value = true
                }
                is Result.Failure -> error.value = loaded.throwable
            }
            // Reached after either branch, so the spinner stops whether the loads succeeded or
            // failed.
            loading.value = false
        }
    }

    /** An offer's plus: one piece more of it in the current shop's cart. */
    fun incCounter(offer: Offer) {
        // Runs in viewModelScope, so a change started as the screen closes can be cancelled. The
        // change itself is the shared countInCurrentShop's, with up = true.
        viewModelScope.launch { cartInteractor.countInCurrentShop(shopsInteractor, offer, up = true) }
    }

    /** An offer's minus: one piece less of it in the current shop's cart. */
    fun decCounter(offer: Offer) {
        // The same as incCounter, with up = false.
        viewModelScope.launch { cartInteractor.countInCurrentShop(shopsInteractor, offer, up = false) }
    }

    /**
     * The factory that injection implements to make this view model from the screen's bundle, its
     * one assisted argument.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<PromotionFragmentVM>
}
