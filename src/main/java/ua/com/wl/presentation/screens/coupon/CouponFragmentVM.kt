/*
 * Drives a coupon detail screen by collecting a state flow of UI events into a LiveData of UI
 * state, where each event runs a suspend handler that emits states into that LiveData. Loading
 * fetches the coupon for the id taken from the fragment arguments, off the main thread, and stores
 * it in couponResponse. Adding to the wallet reads that stored coupon's barcode, so it needs a
 * successful load first. Because events are collected with collectLatest, a new event cancels any
 * handler still running.
 */
package ua.com.wl.presentation.screens.coupon

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.emitContent
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitLoading
import ua.com.wl.core.extensions.emitReady
import ua.com.wl.core.extensions.emitState
import ua.com.wl.core.extensions.clearEvent
import ua.com.wl.core.extensions.currentState
import ua.com.wl.core.extensions.hideLoading
import ua.com.wl.core.extensions.restoreState
import ua.com.wl.core.extensions.lifecycle.assignValue
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.lifecycle.viewModelScope
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.ioDispatcher

class CouponFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,

    private val couponsInteractor: CouponsInteractor,
    private val consumerInteractor: ConsumerInteractor,
    private val configurator: Configurator
) : StatelessFragmentViewModel(application) {

    /**
     * Bundle.getInt returns 0 when the "coupon_id" key is absent, and that 0 is still used for
     * every request.
     */
    private val couponId = extras.getInt("coupon_id")

    /**
     * Holds the last successfully loaded coupon, which addCouponToWallet reads through
     * requireValue.
     */
    private val couponResponse = MutableLiveData<CouponResponse>()

    /** The coupon as last loaded, for the screen. */
    val coupon: LiveData<CouponResponse> get() = couponResponse

    //region UI

    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.LOAD)

    /**
     * uiEvents starts as LOAD, so the first active observer of this LiveData triggers an initial
     * load.
     */
    val uiState = liveData(viewModelScope) {
        uiEvents.collectLatest {
            // Events other than the three handled here are ignored.
            when (it) {
                is UiEvent.LOAD -> loadCoupon(refresh = false)
                is UiEvent.REFRESH -> loadCoupon(refresh = true)

                is CouponUiEvent.AddToWallet -> addCouponToWallet()
                else -> {}
            }
        }
    }

    val consumer = consumerInteractor.observeProfile().asLiveData(viewModelContext)

    private suspend fun LiveDataScope<UiState<Unit>>.loadCoupon(refresh: Boolean) {
        emitLoading(refresh)
        // hideLoading is chained before the success and failure branches, so it runs whatever the
        // outcome.
        withContext(ioDispatcher) { couponsInteractor.getCoupon(couponId) }
            .onEachSuspend { hideLoading() }
            .onSuccessSuspend {
                couponResponse.assignValue(it)
                emitContent()
            }
            .onFailureSuspend { emitError(it) }
            .onEachSuspend {
                // This runs after either outcome, so the screen always ends in the ready state.
                uiEvents.clearEvent()
                emitReady()
            }
    }

    private suspend fun LiveDataScope<UiState<Unit>>.addCouponToWallet() {
        // The current state is captured so it can be restored afterwards; if there is none, the
        // event is dropped.
        val state = uiState.currentState() ?: return
        emitState(state, CouponUiState.GPayWalletProcessing) // show loader in UI
        withContext(ioDispatcher) {
            // requireValue expects a coupon to have been loaded before this event arrives.
            couponsInteractor.addToWallet(couponId, couponResponse.requireValue().barcode)
        }
            .onSuccessSuspend { url ->
                emitState(state, CouponUiState.GPayWallerProcessed(url = url?.url, error = null))
            }
            .onFailureSuspend { error ->
                emitState(state, CouponUiState.GPayWallerProcessed(url = null, error = error))
            }
            .onEachSuspend { // hide loader in UI
                uiEvents.clearEvent()
                // The captured state is restored after the processed result has been emitted, on
                // success and on failure alike.
                restoreState(state)
            }
    }

    //endregion

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<CouponFragmentVM>
}
