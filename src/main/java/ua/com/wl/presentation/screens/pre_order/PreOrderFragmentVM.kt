/*
 * Loads one pre-order, whose id comes from the screen arguments, and exposes it with a loading,
 * error and content state. The screen posts events to uiEvents. uiState collects them and runs one
 * load per event. Each load shows loading, calls the interactor off the main thread, then
 * publishes either the pre-order or an error.
 */
package ua.com.wl.presentation.screens.pre_order

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.hideLoading
import ua.com.wl.core.extensions.resetUi
import ua.com.wl.core.extensions.showContent
import ua.com.wl.core.extensions.showError
import ua.com.wl.core.extensions.showLoading
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.ioDispatcher

class PreOrderFragmentVM @AssistedInject protected constructor(
    // The screen's arguments, the application and the interactor that loads the pre-order
    @Assisted extras: Bundle?,
    application: Application,
    private val ordersInteractor: OrdersInteractor,
) : StatelessFragmentViewModel(application) {

    /** The pre-order of the arguments' "pre_order_id" (0 when missing, which the server knows not). */
    private val preOrderId: Int = extras?.getInt(KEY_ID) ?: 0

    /**
     * Set only on success, so a failed refresh leaves the last loaded pre-order in place.
     */
    private val preOrderData = MutableLiveData<PreOrderResponse>()

    /** The pre-order as last loaded, for the screen. */
    val preOrder: LiveData<PreOrderResponse> get() = preOrderData

    /** What the screen asks: the first LOAD, a REFRESH (pull or retry). */
    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.LOAD)

    /**
     * The builder starts once uiState has an active observer. Collecting the StateFlow delivers
     * its current value first, so the initial LOAD runs at once. Posting a value equal to the
     * current one triggers nothing.
     */
    val uiState = liveData<UiState<Unit>> {
        // A new event cancels a load that is still running before starting the next.
        uiEvents.collectLatest {
            when (it) {
                is UiEvent.LOAD -> loadPreOrder(false, this@liveData)
                is UiEvent.REFRESH -> loadPreOrder(true, this@liveData)
            }
        }
    }

    private suspend fun loadPreOrder(isRefresh: Boolean, liveDataScope: LiveDataScope<UiState<Unit>>) {
        // isRefresh goes to showLoading, so a refresh can be shown differently from the first
        // load.
        liveDataScope.showLoading(isRefresh)
        // Only the interactor call leaves the builder's context. The LiveData writes that follow
        // stay on the coroutine that started it.
        withContext(ioDispatcher) {
            ordersInteractor.loadPreOrder(preOrderId) as Result<PreOrderResponse>
        }
            .onComplete { liveDataScope.hideLoading() }
            .onSuccess { preOrderData.value = it }
            .onError { liveDataScope.showError(it) }
            .onComplete {
                resetUi(uiEvents)
                liveDataScope.showContent()
            }
    }

    /**
     * Takes the extras at creation time; Dagger supplies the other constructor arguments.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<PreOrderFragmentVM>

    companion object {
        const val KEY_ID = "pre_order_id"
    }
}
