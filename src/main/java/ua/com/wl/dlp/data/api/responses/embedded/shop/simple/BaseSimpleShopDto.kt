package ua.com.wl.dlp.data.api.responses.embedded.shop.simple

import com.google.gson.annotations.SerializedName

/** A shop as a pre-order names it: id, name, address and picture. */
data class BaseSimpleShopDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("thumb_image") val image: String?,
)
