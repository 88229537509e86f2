/*
 * Loads one order, keyed by the "rate_id" extra, and exposes the load status and the observed
 * order to a fragment. A StateFlow of UI events drives a liveData builder: each LOAD or REFRESH
 * runs loadOrder, which fetches on the IO dispatcher and emits progress, result and idle states.
 * Because collectLatest is used, a new event cancels a load still in flight. The order data itself
 * comes separately from the interactor's stream for the same id.
 */
package ua.com.wl.presentation.screens.order

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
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
import ua.com.wl.core.extensions.consumeEvent
import ua.com.wl.core.extensions.hideProgress
import ua.com.wl.core.extensions.showError
import ua.com.wl.core.extensions.showIdle
import ua.com.wl.core.extensions.showOrder
import ua.com.wl.core.extensions.startLoading
import ua.com.wl.core.extensions.lifecycle.vmLiveDataContext
import ua.com.wl.core.extensions.lifecycle.vmScope
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.ioDispatcher

class OrderFragmentVM @AssistedInject constructor(
  @Assisted extras: Bundle,
  @Assisted application: Application,

  private val ordersInteractor: OrdersInteractor,
  private val configurator: Configurator,

  businessDataStore: BusinessDataStore
) : StatelessFragmentViewModel(application) {

  /**
   * Bundle.getInt returns 0 when the key is missing, so a missing extra loads and observes id 0.
   */
  private val rateId = extras.getInt("rate_id")

  init {
    // The converted LiveData is not kept
    businessDataStore.dataFlow().asLiveData(vmLiveDataContext)
  }

  /**
   * Starting at LOAD makes the first active observer of uiState trigger an initial load; a
   * StateFlow ignores a value equal to its current one.
   */
  private val uiEvents: MutableStateFlow<UiEvent> = MutableStateFlow(UiEvent.LOAD)
  val uiState: LiveData<UiState<Unit>> = liveData(vmScope) {
    uiEvents.collectLatest { event: UiEvent ->
      when (event) {
        is UiEvent.LOAD -> loadOrder(refresh = false, scope = this)
        is UiEvent.REFRESH -> loadOrder(refresh = true, scope = this)
      }
    }
  }

  val order = ordersInteractor.observeOrder(rateId).asLiveData(vmLiveDataContext)

  /**
   * Emits the loading state before the request, then hides progress, then shows the result or
   * error, and only after that passes uiEvents to consumeEvent and shows idle.
   */
  suspend fun loadOrder(refresh: Boolean, scope: LiveDataScope<UiState<Unit>>): Unit = with(scope) {
    startLoading(refresh)

    withContext(ioDispatcher) {
      ordersInteractor.loadOrder(orderId = rateId)
    }.onEachSuspend {
      hideProgress()
    }.onSuccessSuspend {
      showOrder()
    }.onFailureSuspend { throwable: Throwable ->
      showError(throwable)
    }.onEachSuspend {
      consumeEvent(uiEvents)
      showIdle()
    }
  }

  @AssistedFactory
  interface Factory : ExtraAssistedStatelessViewModelFactory<OrderFragmentVM>
}
