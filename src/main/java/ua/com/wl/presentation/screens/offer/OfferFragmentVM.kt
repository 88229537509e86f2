/*
 * Shows one offer of a shop, taking shop_id, offer_id and is_pre_order_allowed from the bundle and
 * turning injected interactors into LiveData for the screen. UI events go into a MutableStateFlow,
 * and uiState turns each event into a load, refresh or bonus-collection flow on the IO dispatcher.
 * Each of these handlers calls resetEvent on the events flow when it ends. The cart and shop
 * streams and fetchShop share one rule for the shop id: a non-zero shop_id is used as given, while
 * 0 means the shop comes from the shop chain. Pre-order counter calls resolve the shop first and
 * then log analytics based on the offer's last observed preOrderCount.
 */
package ua.com.wl.presentation.screens.offer

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.currentState
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitIdle
import ua.com.wl.core.extensions.emitLoading
import ua.com.wl.core.extensions.emitLoadingFinished
import ua.com.wl.core.extensions.emitRestored
import ua.com.wl.core.extensions.emitSuccess
import ua.com.wl.core.extensions.emitUpdate
import ua.com.wl.core.extensions.resetEvent
import ua.com.wl.core.extensions.lifecycle.flowContext
import ua.com.wl.core.extensions.lifecycle.stateContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.nullFlow

/**
 * Built through Factory: the Bundle is passed in at creation, and the other dependencies are
 * injected.
 */
class OfferFragmentVM @AssistedInject constructor(
    @Assisted bundle: Bundle,

    application: Application,

    val authInteractor: AuthInteractor,
    val cartInteractor: CartInteractor,
    val shopsInteractor: ShopsInteractor,
    val offersInteractor: OffersInteractor,
    consumerInteractor: ConsumerInteractor,
    businessDataStore: BusinessDataStore,
    val analytics: Analytics,
    val configurator: Configurator
) : StatelessFragmentViewModel(application) {

    val businessData = businessDataStore.data()
        .asLiveData(flowContext())
    val preOrderAllowed = shopsInteractor.isPreOrderAllowed()
    val loading = MutableLiveData(false)
    /**
     * Bundle.getInt returns 0 for a missing key, and 0 is treated as "no shop given" in cart, shop
     * and fetchShop.
     */
    val shopId = bundle.getInt("shop_id")
    val offerId = bundle.getInt("offer_id")
    /**
     * Starts as LOAD, so the first observer of uiState triggers an initial load.
     */
    val events = MutableStateFlow<UiEvent>(UiEvent.LOAD)
    val preOrderAllow = MutableLiveData(bundle.getBoolean("is_pre_order_allowed"))
    /**
     * The block runs while uiState is observed, and collectLatest cancels a running handler when a
     * new event arrives. For example, a REFRESH sent during LOAD stops the first load.
     */
    val uiState = liveData<UiState<Unit>>(stateContext()) {
        events.collectLatest {
            when (it) {
                is UiEvent.LOAD -> loadOffer(false, this@liveData)
                is UiEvent.REFRESH -> loadOffer(true, this@liveData)
                is OfferUiEvent.CollectBonuses -> collectBonuses(this@liveData)
            }
        }
    }
    /**
     * flatMapLatest switches to a new cart stream on each chain emission. With shop_id 7 the cart
     * of shop 7 is always observed. With shop_id 0 and a null chain, the stream gives nullFlow.
     */
    val cart = shopsInteractor.observeShopChain(
        preOrderAllowed,
        configurator.isShopChainEnabled()
    )
        .flatMapLatest {
            when (val sId = if (shopId == 0) it?.shopId else shopId) {
                null -> nullFlow()
                else -> cartInteractor.observeCart(sId, offerId)
            }
        }
        .asLiveData(flowContext())
    /**
     * Resolves the shop id the same way as cart, then observes that shop, or gives nullFlow when
     * no id results.
     */
    val shop = shopsInteractor.observeShopChain(
        preOrderAllowed,
        configurator.isShopChainEnabled()
    )
        .flatMapLatest {
            when (val sId = if (shopId == 0) it?.shopId else shopId) {
                null -> nullFlow()
                else -> shopsInteractor.observeShop(sId)
            }
        }
        .asLiveData(flowContext())
    val consumer = consumerInteractor.observeConsumer()
        .asLiveData(flowContext())
    val offer = offersInteractor.observeOffer(offerId)
        .asLiveData(flowContext())

    // Without a passed shop id the shop of the loaded chain is used.
    private suspend fun fetchShop(): Shop? =
        if (shopId != 0) shopsInteractor.fetchShop(shopId).get() else shopsInteractor.fetchShopChain(
            preOrderAllowed,
            configurator.isShopChainEnabled()
        )
            .get()
            ?.let {
                // A passed non-zero shop_id always wins over the chain's shop; the chain is only
                // fetched when no shop_id is set.
                when (val sId = if (shopId == 0) it.shopId else shopId) {
                    else -> shopsInteractor.fetchShop(sId).get()
                }
            }

    /**
     * Emits loading, with isRefresh telling a refresh from a first load. It then fetches, emits
     * loading-finished, then success or error, and finally idle.
     */
    private suspend fun loadOffer(isRefresh: Boolean, liveDataScope: LiveDataScope<UiState<Unit>>) {
        liveDataScope.emitLoading(isRefresh)
        withContext(ioDispatcher) {
            // fetchShop runs inside the IO context too. If it resolves no shop, the offer is
            // fetched with a null shop id.
            offersInteractor.fetchOffer(
                offerId,
                fetchShop()?.id
            )
        }
            .onEachSuspend { liveDataScope.emitLoadingFinished() }
            .onSuccessSuspend { offer ->
                offer?.let {
                    // Only a non-null offer is logged, but success is emitted even when the result
                    // is null.
                    analytics.logOfferView(
                        it.id,
                        it.name
                    )
                }
                liveDataScope.emitSuccess()
            }
            .onFailureSuspend { liveDataScope.emitError(it) }
            .onEachSuspend { events.resetEvent(); liveDataScope.emitIdle() }
    }

    private suspend fun collectBonuses(liveDataScope: LiveDataScope<UiState<Unit>>) {
        // Needs a current state to restore later. With no value yet, the event is dropped and
        // nothing is emitted.
        val lastState = uiState.currentState() ?: return
        // Keeps lastState as the base and marks the bonus collection as in progress.
        liveDataScope.emitUpdate(lastState, OfferUiState.BonusesCollecting)
        withContext(ioDispatcher) {
            offersInteractor.collectBonuses(offerId)
        }
            .onSuccessSuspend { result ->
                result
                    ?.detail
                    ?.offerDetails
                    ?.name
                    ?.let {
                        // Logged only when the whole chain detail → offerDetails → name is
                        // non-null.
                        analytics.logBonusesCollected(it)
                    }
                // A success carries a null error and true. A failure, below, carries the throwable
                // and false.
                liveDataScope.emitUpdate(lastState, OfferUiState.BonusesCollected(null, true))
            }
            .onFailureSuspend {
                liveDataScope.emitUpdate(lastState, OfferUiState.BonusesCollected(it, false))
            }
            .onEachSuspend { events.resetEvent(); liveDataScope.emitRestored(lastState) }
    }

    /**
     * Without a resolved shop the cart is left unchanged, yet the analytics check below still
     * runs.
     */
    fun incOfferPreOrderCounter() {
        viewModelScope.launch {
            fetchShop()?.let {
                cartInteractor.incPreOrderCounter(
                    it.id,
                    offerId,
                    offer.value?.reservationTime
                )
            }
            // Logs only when the last observed preOrderCount is 0. If offer has no value yet,
            // nothing is logged.
            offer.value?.takeIf { it.preOrderCount == 0 }?.let {
                analytics.logPreOrderAdded(
                    it.id,
                    it.name.orEmpty()
                )
            }
        }
    }

    fun decOfferPreOrderCounter() {
        viewModelScope.launch {
            fetchShop()?.let {
                cartInteractor.decPreOrderCounter(
                    it.id,
                    offerId,
                    offer.value?.reservationTime
                )
            }
            // Mirrors the increment case: logs only when the last observed preOrderCount is 1.
            offer.value?.takeIf { it.preOrderCount == 1 }?.let {
                analytics.logPreOrderRemoved(
                    it.id,
                    it.name.orEmpty()
                )
            }
        }
    }

    /**
     * Runs signOut(false) on the IO dispatcher inside viewModelScope, so it is cancelled if the
     * ViewModel is cleared first.
     */
    fun signOut() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                authInteractor.signOut(false)
            }
        }
    }

    /**
     * Dagger generates this factory, which supplies the assisted Bundle when creating the
     * ViewModel.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<OfferFragmentVM>
}
