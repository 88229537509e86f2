/*
 * Keeps the rating sheet's state and talks to OrdersInteractor. Construction reads the order id
 * and starts load at once. The order itself arrives through observeOrder from storage, while load
 * only reports in uiState how the refresh went. send checks the stars, then posts them with the
 * comment and sets rated or sendError from the answer.
 */
package ua.com.wl.presentation.screens.order.rate

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.orders.order.RateOrderRequest
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.DateTimeFormatter

/**
 * Rating the order of the arguments' rate_id: the stored order, loaded again from the server (a
 * push opens the sheet for an order that the list may not have stored); the chosen
 * rating and comment, sent once a rating is chosen. An order the server no longer lets be rated
 * shows its rating only.
 */
class OrderRateFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle?,
    application: Application,
    private val ordersInteractor: OrdersInteractor,
    @Suppress("UNUSED_PARAMETER") consumerInteractor: ConsumerInteractor,
    private val configurator: Configurator,
) : StatelessDialogFragmentViewModel(application) {

    /**
     * A missing bundle or a missing rate_id both give 0, since Bundle.getInt defaults to 0.
     */
    private val orderId: Int = extras?.getInt("rate_id") ?: 0

    /**
     * Null until the order is in storage; it updates whenever the stored order changes.
     */
    val order: LiveData<Order?> = ordersInteractor.observeOrder(orderId).asLiveData(viewModelContext())

    /** The order's load: loading, then a success or its failure. */
    val uiState = MutableLiveData<UiState<Unit>>(UiState.Loading)

    /** The stars chosen, 0 until the consumer chooses. */
    val rating = MutableLiveData(0)

    val comment = MutableLiveData("")

    /** Send was pressed with no stars chosen. */
    val chooseRating = MutableLiveData(false)

    /** Why the server refused the rating, if it did. */
    val sendError = MutableLiveData<Throwable?>()

    /** The rating is sent: the sheet closes. */
    val rated = MutableLiveData(false)

    init {
        load()
    }

    /**
     * Sets Loading before launching, so the sheet shows the spinner again on retry; success
     * carries Unit because the data comes through order.
     */
    fun load() {
        uiState.value = UiState.Loading
        viewModelScope.launch {
            ordersInteractor.loadOrder(orderId)
                .onSuccess { uiState.value = UiState.Success(Unit) }
                .onError { uiState.value = UiState.Failure(it) }
        }
    }

    /** Sends the chosen rating with the comment (none when blank); without a rating, asks for one. */
    fun send() {
        // With no stars chosen, value is 0, chooseRating becomes true and nothing is sent. With 4,
        // the prompt clears, any earlier error is cleared and RateOrderRequest(4, comment) goes
        // out; a blank comment such as two spaces goes as null.
        val value = rating.value ?: 0
        chooseRating.value = value !in 1..5
        if (chooseRating.value == true) return
        sendError.value = null
        viewModelScope.launch {
            ordersInteractor.rateOrder(orderId, RateOrderRequest(value, comment.value?.takeIf { it.isNotBlank() }))
                .onSuccess { rated.value = true }
                .onError { sendError.value = it }
        }
    }

    /** The order's closing time as the sheet shows it. */
    fun dateOf(order: Order): String =
        DateTimeFormatter.format(order.closedAt ?: order.openedAt, false, configurator.use24HoursTimePattern)

    /**
     * Builds this class with the sheet's arguments as extras.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<OrderRateFragmentVM>
}
