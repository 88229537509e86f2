package ua.com.wl.dlp.data.api.responses.orders.order

import com.google.gson.annotations.SerializedName

/** An order as the orders list reads it (the orders screens are a later step: only what the cache needs). */
open class BaseOrderResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("opened_at") val openedAt: String?,
    @SerializedName("closed_at") val closedAt: String?,
    @SerializedName("money_cash_back") val moneyCashBack: String?,
    @SerializedName("bonuses_cash_back") val bonusesCashBack: Long?,
    @SerializedName("comment") val comment: String?,
)
