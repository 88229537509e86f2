package ua.com.wl.dlp.data.api.responses.embedded.orders.order.receipt

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.orders.order.receipt.product.OrderProductItemDto
import ua.com.wl.dlp.data.api.responses.embedded.orders.order.receipt.trade_item.OrderTradeItemDto

/** An order's receipt: its totals, the items bought with bonuses and the products' lines. */
data class OrderReceiptDto(
    @SerializedName("total_price_in_money") val totalPriceInMoney: String?,
    @SerializedName("total_price_in_bonuses") val totalPriceInBonuses: Long?,
    @SerializedName("total_price_in_bonuses_money") val totalPriceInBonusesMoney: String?,
    @SerializedName("total_price") val totalPrice: String?,
    @SerializedName("discount_total_price") val discountTotalPrice: String?,
    @SerializedName("trade_items") val tradeItems: List<OrderTradeItemDto>?,
    @SerializedName("product_items") val productItems: List<OrderProductItemDto>?,
)
