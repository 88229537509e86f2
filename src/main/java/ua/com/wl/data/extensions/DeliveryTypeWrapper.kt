package ua.com.wl.data.extensions

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType

/** A delivery type offered on the ordering sheet, with the text its picker shows. */
data class DeliveryTypeWrapper(
    val deliveryType: PreOrderDeliveryType,
    val label: String
)
