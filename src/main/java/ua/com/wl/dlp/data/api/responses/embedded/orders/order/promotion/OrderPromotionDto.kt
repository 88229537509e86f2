package ua.com.wl.dlp.data.api.responses.embedded.orders.order.promotion

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionCriteriaDto
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum

/** A promotion that an order got: its kind, title, amount (percent) and days. */
data class OrderPromotionDto(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: PromotionTypeEnum?,
    @SerializedName("title") val title: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("criteria") val criteria: PromotionCriteriaDto,
)
