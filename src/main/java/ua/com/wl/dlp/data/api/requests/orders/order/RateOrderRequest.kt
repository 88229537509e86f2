package ua.com.wl.dlp.data.api.requests.orders.order

import com.google.gson.annotations.SerializedName

/** An order's rating (`POST api/mobile/v2/order/{id}/rate/`). */
data class RateOrderRequest(
    @SerializedName("value") val value: Int,
    @SerializedName("comment") val comment: String?,
)
