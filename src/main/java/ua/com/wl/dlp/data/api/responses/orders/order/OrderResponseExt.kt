/*
 * Builds the Order row that the orders cache stores, from either a list item or a full order.
 * Times, cash back and comment always come from the response. Each nested part comes from the
 * response when present and otherwise from the stored row, so reloading a list page after opening
 * an order keeps that order's staff, receipt and promotions. The single-order overloads reuse the
 * stored row's cachedIndex, or -1 when there is none.
 */
package ua.com.wl.dlp.data.api.responses.orders.order

import ua.com.wl.dlp.data.api.responses.embedded.orders.order.promotion.toOrderPromotionList
import ua.com.wl.dlp.data.api.responses.embedded.orders.order.rate.toOrderRate
import ua.com.wl.dlp.data.api.responses.embedded.orders.order.receipt.toOrderReceipt
import ua.com.wl.dlp.data.api.responses.embedded.orders.order.toRsOrder
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.OrderShop
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.OrderStaffMember
import ua.com.wl.dlp.data.db.entities.orders.order.Order

/**
 * The order to store: the response's fields over the stored order's (the parts that the response
 * lacks: a list's order has no staff, receipt or promotions), at the list's [cacheIndex] or the
 * stored one's.
 */
fun BaseOrderResponse.toOrder(cacheIndex: Int, stored: Order?): Order =
    Order(
        id = id,
        openedAt = openedAt,
        closedAt = closedAt,
        moneyCashBack = moneyCashBack,
        bonusesCashBack = bonusesCashBack,
        comment = comment,
        rate = rate?.toOrderRate() ?: stored?.rate,
        shop = shop?.let { OrderShop(it.id, it.name, it.address, it.image) } ?: stored?.shop,
        staff = (this as? OrderResponse)?.staff?.let { OrderStaffMember(it.id, it.fullName) } ?: stored?.staff,
        rsOrder = rsOrder?.toRsOrder() ?: stored?.rsOrder,
        receipt = (this as? OrderResponse)?.receipt?.toOrderReceipt() ?: stored?.receipt,
        promotions = (this as? OrderResponse)?.promotions?.toOrderPromotionList() ?: stored?.promotions,
    ).also { it.cachedIndex = cacheIndex }

/**
 * Used for a fresh list item with nothing stored, so every part the response lacks stays null.
 */
fun BaseOrderResponse.toOrder(cacheIndex: Int): Order = toOrder(cacheIndex, null)

/**
 * Keeps the order at its place in the list: a stored cachedIndex of 7 stays 7, and with no stored
 * row the index is -1.
 */
fun OrderResponse.toOrder(stored: Order?): Order = toOrder(stored?.cachedIndex ?: -1, stored)

/**
 * Used for an order never cached before: index -1 and no fallbacks.
 */
fun OrderResponse.toOrder(): Order = toOrder(null)
