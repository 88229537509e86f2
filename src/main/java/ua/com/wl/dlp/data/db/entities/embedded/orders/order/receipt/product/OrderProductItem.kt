/*
 * Holds one receipt line that Gson parses from snake_case JSON keys: unit and discount prices,
 * quantity, totals, cash-back in money and in bonuses, and a nested OrderProduct. Every amount
 * stays a string, so no arithmetic happens here. Equality, hashing and the text form cover all
 * eight fields, private ones included.
 */
package ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.product

import com.google.gson.annotations.SerializedName

/**
 * Gson can fill the private fields by reflection, but code can read them only inside this class,
 * for example in toString.
 */
class OrderProductItem(
    @SerializedName("price")
    private val price: String?,

    @SerializedName("quantity")
    val quantity: String?,

    @SerializedName("total_price")
    val totalPrice: String?,

    @SerializedName("discount_price")
    private val discountPrice: String?,

    @SerializedName("discount_total_price")
    val discountTotalPrice: String?,

    @SerializedName("cash_back_amount_in_money")
    private val cashBackAmountInMoney: String?,

    @SerializedName("cash_back_amount_in_bonuses")
    val cashBackAmountInBonuses: String?,

    @SerializedName("order_product")
    val orderProduct: OrderProduct?
) {
    /**
     * Uses the same 31-multiplier fold as the other order entities. Null fields add 0, and
     * orderProduct adds whatever its own hashCode gives.
     */
    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + discountPrice.hashCode()
        result = 31 * result + discountTotalPrice.hashCode()
        result = 31 * result + cashBackAmountInMoney.hashCode()
        result = 31 * result + cashBackAmountInBonuses.hashCode()
        result = 31 * result + orderProduct.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderProductItem) return false

        // Amounts are compared as text, so "2" and "2.0" make two lines unequal.
        if (price != other.price) return false
        if (quantity != other.quantity) return false
        if (totalPrice != other.totalPrice) return false
        if (discountPrice != other.discountPrice) return false
        if (discountTotalPrice != other.discountTotalPrice) return false
        if (cashBackAmountInMoney != other.cashBackAmountInMoney) return false
        if (cashBackAmountInBonuses != other.cashBackAmountInBonuses) return false
        // The nested product decides this step through its own equals.
        if (orderProduct != other.orderProduct) return false

        return true
    }

    override fun toString(): String {
        return "OrderProductItem(price=$price, quantity=$quantity, totalPrice=$totalPrice, discountPrice=$discountPrice, " +
            "discountTotalPrice=$discountTotalPrice, cashBackAmountInMoney=$cashBackAmountInMoney, cashBackAmountInBonuses=$cashBackAmountInBonuses, " +
            "orderProduct=$orderProduct)"
    }
}
