package ua.com.wl.dlp.data.db.entities.embedded.shop

import com.google.gson.annotations.SerializedName

/** A service a shop offers (parking, terrace…): its name and icon. */
data class ShopService(
    @SerializedName("name") val name: String?,
    @SerializedName("icon") val iconUrl: String?
)
