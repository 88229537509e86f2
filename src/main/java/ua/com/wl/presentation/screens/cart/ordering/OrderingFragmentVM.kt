/*
 * Keeps the whole form as one ShopPreOrderParams in params, and onEvent replaces it with a copy
 * for each event. The shop is fetched once at creation, and then the first delivery type it allows
 * is applied, which also sets the earliest slot. submit checks the required fields, builds a
 * PreOrderRequest from params and the cart's offers, and clears the cart on success. It then
 * routes the response to created or to the online payment. checkPayment later loads the order
 * again and routes it to created or notPaid. loading is true only while a fetch or request runs.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.uployal.tride.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.lifecycle.flowContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderTradeItemRequest
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryOption
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPaymentOption
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.getFirstAvailablePreOrderSlot
import ua.com.wl.dlp.domain.exceptions.localizedMessageOf
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.utils.ioDispatcher

/**
 * The pre-order of the cart of the arguments' shop_id: how it is received (the shop's delivery
 * types), when (a date and time within the shop's pre-order hours, or as soon as possible), the
 * address or table, how it is paid, and placing it. A pre-order paid online hands its payment
 * address to the screen ([OrderingUiState.OnlinePayment]) and is checked again when the consumer
 * comes back from paying.
 */
class OrderingFragmentVM @AssistedInject constructor(
    @Assisted bundle: Bundle,

    application: Application,

    val shopsInteractor: ShopsInteractor,
    val cartInteractor: CartInteractor,
    val ordersInteractor: OrdersInteractor,
    val configurator: Configurator
) : StatelessFragmentViewModel(application) {

    /**
     * Read once from the assisted bundle; a missing key gives 0.
     */
    val shopId = bundle.getInt("shop_id")
    val shop = MutableLiveData<Shop?>()
    val params = MutableLiveData(EMPTY_PARAMS)
    /**
     * This shop's cart offers, collected while observed; submit uses the last value or waits for
     * the first one.
     */
    val offers = cartInteractor.observeCartOffers(shopId).asLiveData(flowContext())
    val loading = MutableLiveData(false)

    /** The one-off outcomes: an alert or the online payment to open. */
    val uiState = MutableLiveData<OrderingUiState?>()

    /** The pre-order made (the created dialog). */
    val created = MutableLiveData<PreOrderResponse?>()

    /** The pre-order whose online payment did not go through (the not paid dialog). */
    val notPaid = MutableLiveData<PreOrderResponse?>()

    /**
     * Runs on creation. Until the shop arrives, paymentMethods falls back to cash and card, and
     * asSoonAsPossible leaves the time unset.
     */
    init {
        viewModelScope.launch {
            loading.value = true
            // The fetch runs on ioDispatcher, and the rest of this block continues in
            // viewModelScope's context.
            val loaded = withContext(ioDispatcher) { shopsInteractor.fetchShop(shopId) }.get()
            loading.value = false
            // Set before the delivery event below, because paymentMethods and the slot lookup read
            // the shop from here.
            shop.value = loaded
            // the first delivery type the shop offers, for the first time it takes pre-orders
            deliveryTypes(loaded).firstOrNull()?.let { onEvent(OrderingUiEvent.DeliveryType(it)) }
        }
    }

    /** The ways to get the order that [shop] offers, in the order of its delivery options. */
    fun deliveryTypes(shop: Shop? = this.shop.value): List<PreOrderDeliveryType> {
        // No shop or no permissions means no types. Only flags that are exactly true count, so a
        // null flag means not allowed.
        val permissions = shop?.permissions ?: return emptyList()
        return listOfNotNull(
            PreOrderDeliveryType.IN_PLACE.takeIf { permissions.isInPlaceAllowed == true },
            PreOrderDeliveryType.DELIVERY.takeIf { permissions.isDeliveryAllowed == true },
            PreOrderDeliveryType.TAKEAWAY.takeIf { permissions.isTakeawayAllowed == true }
        )
    }

    /** The payment methods the shop takes for the chosen delivery type (cash and card where it names none). */
    fun paymentMethods(): List<PreOrderPaymentMethod> {
        val options = shop.value?.permissions?.preOrderPaymentOptions
        // Options are matched by position: the first for in place or no type, the second for
        // delivery, and the third for takeaway.
        val option: ShopPreOrderPaymentOption? = when (params.value?.deliveryType) {
            PreOrderDeliveryType.DELIVERY -> options?.secondOption
            PreOrderDeliveryType.TAKEAWAY -> options?.thirdOption
            else -> options?.firstOption
        }
        // No option for the type falls back to cash and card. Online needs both its option flag
        // and the shop's online payment flag. For example, an option with byCash true and online
        // true, in a shop whose isOnlinePaymentAvailable is null, gives only CASH.
        return if (option == null) {
            listOf(PreOrderPaymentMethod.CASH, PreOrderPaymentMethod.CARD)
        } else listOfNotNull(
            PreOrderPaymentMethod.CASH.takeIf { option.byCash == true },
            PreOrderPaymentMethod.CARD.takeIf { option.byCard == true },
            PreOrderPaymentMethod.ONLINE.takeIf {
                option.online == true && shop.value?.permissions?.isOnlinePaymentAvailable == true
            }
        )
    }

    /** The minutes the shop needs to make the order ready for the chosen delivery type. */
    fun readinessMinutes(): Int {
        val options = shop.value?.permissions?.preOrderDeliveryOptions
        // Uses the same positional mapping as the payment options, with the type taken from
        // params.
        val option: ShopPreOrderDeliveryOption? = when (params.value?.deliveryType) {
            PreOrderDeliveryType.DELIVERY -> options?.secondOption
            PreOrderDeliveryType.TAKEAWAY -> options?.thirdOption
            else -> options?.firstOption
        }
        // 0 minutes when the shop sets no readiness for the type.
        return option?.expectedReadiness ?: 0
    }

    /** The shop with the pre-order's choices so far (the date and time sheet starts from them). */
    fun shopWithParams(): Shop? = shop.value?.copy()?.also { it.preOrderParams = params.value }

    /**
     * Every event builds the new params from the current value with copy; null params start from
     * EMPTY_PARAMS.
     */
    fun onEvent(event: OrderingUiEvent) {
        val current = params.value ?: EMPTY_PARAMS
        params.value = when (event) {
            is OrderingUiEvent.TimeAsSoonAsPossible -> asSoonAsPossible(current)
            is OrderingUiEvent.DateTime -> current.copy(date = event.date, time = event.time)
            is OrderingUiEvent.HouseNumber -> current.copy(houseNumber = event.number)
            is OrderingUiEvent.HouseEntrance -> current.copy(houseEntrance = event.entrance)
            is OrderingUiEvent.FloorNumber -> current.copy(floorNumber = event.number)
            is OrderingUiEvent.IntercomCode -> current.copy(intercomCode = event.code)
            is OrderingUiEvent.Comment -> current.copy(comment = event.comment)
            is OrderingUiEvent.DeliveryType -> {
                val typed = current.copy(deliveryType = event.type)
                // Set before the call below, because paymentMethods and readinessMinutes read the
                // type from params, not from typed.
                params.value = typed
                // a method that the new type does not take is dropped; the time follows its readiness
                asSoonAsPossible(typed.copy(paymentMethod = typed.paymentMethod?.takeIf { it in paymentMethods() }))
            }
            is OrderingUiEvent.PaymentMethod -> current.copy(paymentMethod = event.method)
            is OrderingUiEvent.StreetName -> current.copy(streetName = event.name)
            is OrderingUiEvent.OfficeNumber -> current.copy(officeNumber = event.number)
            is OrderingUiEvent.NumberTable -> current.copy(tableNumber = event.number)
            is OrderingUiEvent.OperatorCallback -> current.copy(operatorCallback = PreOrderOperatorCallback.valueOf(event.callback))
            is OrderingUiEvent.PaymentBanknote -> current.copy(paymentBanknote = event.banknote)
            is OrderingUiEvent.PersonsCount -> current.copy(personsCount = event.count)
            is OrderingUiEvent.CANCEL -> asSoonAsPossible(EMPTY_PARAMS.copy(deliveryType = current.deliveryType))
            is OrderingUiEvent.DELETE -> {
                // Clearing runs in the background, and params stay unchanged.
                viewModelScope.launch { cartInteractor.clearCart(shopId) }
                current
            }
            is OrderingUiEvent.SUBMIT -> {
                // submit reports through uiState, created and loading, so params stay as they are.
                submit(current)
                current
            }
        }
    }

    /** [current] with the first time the shop can have the order ready. */
    private fun asSoonAsPossible(current: ShopPreOrderParams): ShopPreOrderParams {
        // Without a shop, the params come back unchanged, so the date and time stay as they were.
        val shop = shop.value ?: return current
        // The earliest slot comes from the shop, the app's pre-order config and the readiness
        // minutes of the type currently in params.
        val (date, time) = shop.getFirstAvailablePreOrderSlot(configurator.getPreOrderConfig(), readinessMinutes())
        return current.copy(date = date, time = time)
    }

    private fun submit(current: ShopPreOrderParams) {
        val deliveryType = current.deliveryType
        val paymentMethod = current.paymentMethod
        // Delivery type, payment method, date and time are all required. If any is missing, the
        // fill-in alert is shown and nothing is sent.
        if (deliveryType == null || paymentMethod == null || current.date == null || current.time == null) {
            uiState.value = OrderingUiState.Alert(
                getString(R.string.ORDERING_TITLE), getString(R.string.ORDERING_FILL_IN)
            )
            return
        }
        viewModelScope.launch {
            loading.value = true
            // Uses the observed offers if they are loaded; otherwise it waits for the cart flow's
            // first emission.
            val items = offers.value ?: cartInteractor.observeCartOffers(shopId).first()
            // readinessDatetime is the date, a T, the time and ":00"; for example, a time of 12:30
            // gives the date followed by T12:30:00.
            val request = PreOrderRequest(
                shopId = shopId,
                deliveryType = deliveryType.name,
                readinessDatetime = "${current.date}T${current.time}:00",
                payWithBonuses = current.useBonuses == true,
                paymentMethod = paymentMethod.name,
                tradeItems = items.map {
                    // Weight is sent only for weighted offers; the others send a null weight with
                    // their quantity.
                    PreOrderTradeItemRequest(
                        offerId = it.id,
                        quantity = it.quantity,
                        weight = it.weightQuantity.takeIf { _ -> it.isWeighted == true }
                    )
                },
                comment = current.comment,
                address = address(current),
                personsCount = current.personsCount?.toIntOrNull(),
                operatorCallback = current.operatorCallback?.name
            )
            // Only the request runs on IO; the success and failure handlers run afterwards in the
            // launching coroutine's context.
            withContext(ioDispatcher) { ordersInteractor.createPreOrder(request) }
                .onSuccessSuspend { response ->
                    loading.value = false
                    // A successful empty response ends here with no dialog, and the cart is kept.
                    if (response == null) return@onSuccessSuspend
                    // The cart is cleared before any dialog, even while an online payment is still
                    // pending.
                    cartInteractor.clearCart(shopId)
                    val payment = response.onlinePayment
                    // Online payment is opened only when the server returned a payment URL;
                    // otherwise the order goes to the created dialog.
                    if (paymentMethod == PreOrderPaymentMethod.ONLINE && payment?.paymentUrl != null) {
                        uiState.value = OrderingUiState.OnlinePayment(response.id, payment)
                    } else {
                        created.value = response
                    }
                }
                .onFailureSuspend { error ->
                    loading.value = false
                    // Errors become an alert with the error's localized text, and loading is
                    // switched off first.
                    uiState.value = OrderingUiState.Alert(getString(R.string.ORDERING_TITLE), localizedMessageOf(error, getApplication()))
                }
        }
    }

    /** The consumer came back from paying [orderId]: the pre-order is loaded again and is paid or not. */
    fun checkPayment(orderId: Int) {
        viewModelScope.launch {
            loading.value = true
            withContext(ioDispatcher) { ordersInteractor.loadPreOrder(orderId) }
                .onSuccessSuspend { response ->
                    loading.value = false
                    // Anything but an explicit paid flag goes to notPaid. A null response sets
                    // notPaid to null, which the screen's observer ignores.
                    if (response?.onlinePayment?.isPaid == true) created.value = response else notPaid.value = response
                }
                .onFailureSuspend { error ->
                    loading.value = false
                    uiState.value = OrderingUiState.Alert(getString(R.string.ORDERING_TITLE), localizedMessageOf(error, getApplication()))
                }
        }
    }

    /** The delivery address as one line: street, house, entrance, floor, flat, intercom. */
    private fun address(params: ShopPreOrderParams): String? {
        // Only delivery has an address; every other type sends null.
        if (params.deliveryType != PreOrderDeliveryType.DELIVERY) return null
        // Labels are put before entrance, floor, office and intercom, and blank parts are dropped;
        // if nothing is left, the result is null. For example, street Main, house 5 and floor 3
        // give "Main, 5," then the floor label and 3.
        return listOfNotNull(
            params.streetName, params.houseNumber, params.houseEntrance?.let { getString(R.string.ORDERING_ENTRANCE) + " " + it },
            params.floorNumber?.let { getString(R.string.ORDERING_FLOOR) + " " + it },
            params.officeNumber?.let { getString(R.string.ORDERING_OFFICE) + " " + it },
            params.intercomCode?.let { getString(R.string.ORDERING_INTERCOM) + " " + it }
        ).filter { it.isNotBlank() }.joinToString(", ").ifEmpty { null }
    }

    /**
     * Creates the view model with the bundle supplied at creation and the other parameters
     * injected.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<OrderingFragmentVM>

    private companion object {
        /**
         * Every field is null: no type, method, date, time or address chosen.
         */
        val EMPTY_PARAMS = ShopPreOrderParams(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )
    }
}
