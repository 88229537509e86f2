package ua.com.wl.data.extensions

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

/** A payment method offered on the ordering sheet, with the text its picker shows. */
data class PaymentMethodWrapper(
    val paymentMethod: PreOrderPaymentMethod,
    val label: String
)
