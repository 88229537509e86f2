package ua.com.wl.dlp.data.api.responses.embedded.orders.order.rate

import com.google.gson.annotations.SerializedName

/** An order's rating: its value and comment, and whether the consumer may still rate it. */
data class OrderRateDto(
    @SerializedName("value") val rateValue: Int?,
    @SerializedName("comment") val rateComment: String?,
    @SerializedName("allowed_to_rate") val allowedToRate: Boolean?,
)
