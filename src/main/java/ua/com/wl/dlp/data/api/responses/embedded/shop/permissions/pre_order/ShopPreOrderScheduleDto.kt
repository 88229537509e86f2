/*
 * Holds one Gson-mapped schedule entry: an integer week day plus start and end times kept as raw
 * strings, with time_to read into timeUntil.
 */
package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order

import com.google.gson.annotations.SerializedName

data class ShopPreOrderScheduleDto(
    @SerializedName("week_day")
    val weekDay: Int,
    @SerializedName("time_from")
    val timeFrom: String,
    @SerializedName("time_to")
    val timeUntil: String
)
