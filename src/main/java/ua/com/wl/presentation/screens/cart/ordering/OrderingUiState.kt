/*
 * Defines what an ordering screen can show: an alert, or an online-payment step holding an order
 * id and its payload.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.dlp.data.api.responses.embedded.shop.pre_order.CreatePreOrderOnlinePaymentEmbedded

sealed class OrderingUiState {
    data class Alert(val title: String, val message: String) : OrderingUiState()

    data class OnlinePayment(
        val orderId: Int,
        val payload: CreatePreOrderOnlinePaymentEmbedded
    ) : OrderingUiState()
}
