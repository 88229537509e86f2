/*
 * Three payment choices, each matching one of the shop's payment options.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order

/**
 * How a pre-order is paid, one for each of the shop's payment options (by cash, by card, online);
 * stored by constant name.
 */
enum class PreOrderPaymentMethod {
    CASH,
    CARD,
    ONLINE
}
