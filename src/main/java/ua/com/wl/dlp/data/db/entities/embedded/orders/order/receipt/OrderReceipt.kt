/*
 * Holds an order's receipt totals (money amounts as text and a bonus count) plus two item lists,
 * and compares and hashes them by value over all seven fields. Product lines are OrderProductItem
 * values, so receipt equality reaches down into each line's own equals.
 */
package ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt

import ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.product.OrderProductItem

class OrderReceipt(
    val totalPriceInMoney: String?,
    val totalPriceInBonuses: Long?,
    val totalPriceInBonusesMoney: String?,
    val totalPrice: String?,
    val discountTotalPrice: String?,
    val tradeItems: List<*>?,
    val productItems: List<OrderProductItem>?
) {
    /**
     * Folds the fields in declaration order, multiplying by 31 at each step. Null fields add 0,
     * and the list hashes depend on element order, matching the order-sensitive list comparison in
     * equals.
     */
    override fun hashCode(): Int {
        var result = totalPriceInMoney.hashCode()
        result = 31 * result + totalPriceInBonuses.hashCode()
        result = 31 * result + totalPriceInBonusesMoney.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + discountTotalPrice.hashCode()
        result = 31 * result + tradeItems.hashCode()
        result = 31 * result + productItems.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderReceipt) return false

        // Money amounts are compared as strings, so "10.0" and "10.00" make two receipts unequal.
        if (totalPriceInMoney != other.totalPriceInMoney) return false
        if (totalPriceInBonuses != other.totalPriceInBonuses) return false
        if (totalPriceInBonusesMoney != other.totalPriceInBonusesMoney) return false
        if (totalPrice != other.totalPrice) return false
        if (discountTotalPrice != other.discountTotalPrice) return false
        // tradeItems has no element type, so its elements are compared with whatever equals they
        // carry.
        if (tradeItems != other.tradeItems) return false
        if (productItems != other.productItems) return false

        return true
    }

    override fun toString(): String {
        return "OrderReceipt(totalPriceInMoney=$totalPriceInMoney, totalPriceInBonuses=$totalPriceInBonuses, " +
            "totalPriceInBonusesMoney=$totalPriceInBonusesMoney, totalPrice=$totalPrice, discountTotalPrice=$discountTotalPrice, " +
            "tradeItems=$tradeItems, productItems=$productItems)"
    }
}
