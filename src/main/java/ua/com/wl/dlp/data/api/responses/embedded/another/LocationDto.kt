/*
 * Holds a latitude and a longitude parsed by Gson from the lat and lng keys, both kept as strings;
 * toShopLocation copies them into a ShopLocation.
 */
package ua.com.wl.dlp.data.api.responses.embedded.another

import com.google.gson.annotations.SerializedName

class LocationDto {
    @SerializedName("lat")
    lateinit var latitude: String
        private set

    @SerializedName("lng")
    lateinit var longitude: String
        private set

    override fun toString(): String {
        return "LocationDto(latitude=$latitude, longitude=$longitude)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationDto) return false

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    /**
     * Combines both coordinates with multiplier 31, so locations equal by equals hash alike.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }
}
