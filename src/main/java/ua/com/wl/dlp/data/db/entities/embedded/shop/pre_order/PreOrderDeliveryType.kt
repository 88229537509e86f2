/*
 * Three ways to receive a pre-order, listed in the shop's option order.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order

/**
 * How a pre-order is received, in the order of the shop's pre-order options (first, second,
 * third); stored by constant name.
 */
enum class PreOrderDeliveryType {
    IN_PLACE,
    DELIVERY,
    TAKEAWAY
}
