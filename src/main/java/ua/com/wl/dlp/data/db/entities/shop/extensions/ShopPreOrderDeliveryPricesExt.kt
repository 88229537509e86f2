/*
 * Turns a shop's list of delivery prices into consecutive ranges of order sums.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.PreOrderDeliveryPriceComparator
import ua.com.wl.dlp.data.db.entities.shop.Shop

/**
 * One delivery price of a shop: [price] for orders from [totalSumFrom] up to [totalSumUntil]
 * (null for the last, open range).
 */
data class ShopPreOrderDeliveryPricesRange(
    val totalSumFrom: String?,
    val totalSumUntil: String?,
    val price: String?
)

/** The shop's delivery prices by order sum, lowest sum first, each up to the next one's sum. */
fun Shop.getPreOrderDeliveryPrices(): List<ShopPreOrderDeliveryPricesRange> {
    /**
     * Null permissions or an absent price list give an empty result.
     */
    val prices = permissions?.preOrderDeliveryPossiblePrices.orEmpty()
        .sortedWith(PreOrderDeliveryPriceComparator())
    /**
     * Each range ends where the next sorted price begins, and getOrNull gives null for the last
     * one; for example, prices starting at 0 and 500 give ranges 0–500 and 500–open.
     */
    return prices.mapIndexed { index, price ->
        ShopPreOrderDeliveryPricesRange(
            totalSumFrom = price.totalPriceFrom,
            totalSumUntil = prices.getOrNull(index + 1)?.totalPriceFrom,
            price = price.price
        )
    }
}
