package ua.com.wl.dlp.data.api.responses.shop

import com.google.gson.annotations.SerializedName

/** A shop's happy hours: the [percent] of a week day's time range. */
data class ShopHappyHoursResponse(
    @SerializedName("week_day") val weekDay: Int,
    @SerializedName("time_from") val timeFrom: String?,
    @SerializedName("time_until") val timeUntil: String?,
    @SerializedName("percent") val percent: Int
)
