package ua.com.wl.dlp.data.api.responses.orders.order

import ua.com.wl.dlp.data.db.entities.orders.order.Order

/**
 * The order to store: the response's fields over the stored order's (its rate and the parts that
 * the response lacks), at the list's [cacheIndex] or the stored one's.
 */
fun BaseOrderResponse.toOrder(cacheIndex: Int, stored: Order?): Order =
    Order(
        id = id,
        openedAt = openedAt,
        closedAt = closedAt,
        moneyCashBack = moneyCashBack,
        bonusesCashBack = bonusesCashBack,
        comment = comment,
        rate = stored?.rate,
        shop = stored?.shop,
        staff = stored?.staff,
        rsOrder = stored?.rsOrder,
        receipt = stored?.receipt,
        promotions = stored?.promotions,
    ).also { it.cachedIndex = cacheIndex }

fun BaseOrderResponse.toOrder(cacheIndex: Int): Order = toOrder(cacheIndex, null)

fun OrderResponse.toOrder(stored: Order?): Order = toOrder(stored?.cachedIndex ?: -1, stored)

fun OrderResponse.toOrder(): Order = toOrder(null)
