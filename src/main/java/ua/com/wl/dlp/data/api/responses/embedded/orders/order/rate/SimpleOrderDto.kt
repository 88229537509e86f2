/*
 * Holds a short summary of one order as parsed by Gson, with each field read from the JSON key
 * named in its SerializedName annotation.
 */
package ua.com.wl.dlp.data.api.responses.embedded.orders.order.rate

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.shop.simple.SimpleShopDto

/**
 * The money total is kept as text, while the cash back and bonus totals are whole numbers.
 */
data class SimpleOrderDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("cash_back_amount")
    val cashBack: Long?,
    @SerializedName("changed_at")
    val changedAt: String?,
    @SerializedName("price_in_money_total")
    val priceInMoney: String?,
    @SerializedName("price_in_bonuses_total")
    val priceInBonuses: Long?,
    @SerializedName("shop")
    val relatedShop: SimpleShopDto
)
