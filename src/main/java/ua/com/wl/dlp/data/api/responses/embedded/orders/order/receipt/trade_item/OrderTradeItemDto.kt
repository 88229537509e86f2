package ua.com.wl.dlp.data.api.responses.embedded.orders.order.receipt.trade_item

import com.google.gson.annotations.SerializedName

/** An item of an order's receipt bought with bonuses, with its offer. */
data class OrderTradeItemDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("bonus_price") val bonusPrice: Long?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("image") val imageUrl: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("status_text") val statusText: String?,
    @SerializedName("offer") val offer: OrderOfferDto,
)

/** The offer of a receipt's trade item. */
data class OrderOfferDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
)
