package ua.com.wl.dlp.data.api.responses.shop

import com.google.gson.annotations.SerializedName

/** A regular reward of a shop: the bonuses for spending [price] a month. */
data class ShopRewardRegularResponse(
    @SerializedName("price") val price: String?,
    @SerializedName("bonuses") val bonuses: Int
)
