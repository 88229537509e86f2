package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions

import com.google.gson.annotations.SerializedName

/**
 * One day of a shop's working hours. Days: Monday = 0 … Sunday = 6, 7 for Monday to Friday and 8
 * for Saturday and Sunday; times as "HH:mm:ss".
 */
data class ShopWorkSchedule(
    @SerializedName("week_day") val weekDay: Int,
    @SerializedName("time_from") val timeFrom: String,
    @SerializedName("time_to") val timeUntil: String
)
