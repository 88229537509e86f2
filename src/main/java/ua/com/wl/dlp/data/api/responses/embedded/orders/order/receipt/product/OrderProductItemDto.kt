/*
 * Holds one product line of a receipt as parsed by Gson. The receipt mapper copies it into
 * OrderProductItem.
 */
package ua.com.wl.dlp.data.api.responses.embedded.orders.order.receipt.product

import com.google.gson.annotations.SerializedName

/**
 * Quantity and every amount are strings, so any arithmetic needs parsing first. The discount and
 * cash back values may be null.
 */
data class OrderProductItemDto(
    @SerializedName("price")
    val price: String,
    @SerializedName("quantity")
    val quantity: String,
    @SerializedName("total_price")
    val totalPrice: String,
    @SerializedName("discount_price")
    val discountPrice: String?,
    @SerializedName("discount_total_price")
    val discountTotalPrice: String?,
    @SerializedName("cash_back_amount_in_money")
    val cashBackAmountInMoney: String?,
    @SerializedName("cash_back_amount_in_bonuses")
    val cashBackAmountInBonuses: String?,
    @SerializedName("product")
    val product: OrderProductDto
)
