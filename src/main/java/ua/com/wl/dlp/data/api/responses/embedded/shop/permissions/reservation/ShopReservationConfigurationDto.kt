package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.reservation

import com.google.gson.annotations.SerializedName

/** How a shop takes table reservations: guests per table, the shortest stay, whether it is full. */
class ShopReservationConfigurationDto(
    @SerializedName("min_guests_count") val minGuestsCount: Int?,
    @SerializedName("max_guests_count") val maxGuestsCount: Int?,
    @SerializedName("min_reservation_time") val minReservationTime: Int?,
    @SerializedName("fully_reserved") val fullyReserved: Boolean?
)
