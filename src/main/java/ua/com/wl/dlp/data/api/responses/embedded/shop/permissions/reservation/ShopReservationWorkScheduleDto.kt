package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.reservation

import com.google.gson.annotations.SerializedName

/** The hours of a week day in which a shop takes table reservations. */
class ShopReservationWorkScheduleDto(
    @SerializedName("week_day") val weekDay: Int,
    @SerializedName("time_from") val timeFrom: String,
    @SerializedName("time_until") val timeUntil: String
)
