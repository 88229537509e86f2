/*
 * A two-way choice: the consumer asks for a call back or not.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order

/**
 * Whether the shop's operator should call the consumer back about a pre-order; stored by constant
 * name.
 */
enum class PreOrderOperatorCallback {
    CALL_BACK,
    NO_CALL_BACK
}
