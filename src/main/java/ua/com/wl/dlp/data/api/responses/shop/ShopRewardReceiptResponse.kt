package ua.com.wl.dlp.data.api.responses.shop

import com.google.gson.annotations.SerializedName

/** A receipt reward of a shop: the cash-back [percent] of a receipt from [priceFrom]. */
data class ShopRewardReceiptResponse(
    @SerializedName("percent") val percent: Int,
    @SerializedName("price_from") val priceFrom: String?
)
