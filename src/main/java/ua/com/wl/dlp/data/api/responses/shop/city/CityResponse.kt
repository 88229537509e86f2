package ua.com.wl.dlp.data.api.responses.shop.city

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.shop.City

/** One city of the cities list. */
data class CityResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)

/** The city as the database keeps it; [isNative] marks the consumer's own city. */
fun CityResponse.toCity(isNative: Boolean): City = City(id, name, isNative)
