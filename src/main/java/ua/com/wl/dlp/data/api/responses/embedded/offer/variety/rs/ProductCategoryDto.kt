package ua.com.wl.dlp.data.api.responses.embedded.offer.variety.rs

import com.google.gson.annotations.SerializedName

/** The category of an offer variant's product, as the server sends it. */
data class ProductCategoryDto(
    @SerializedName("id") val id: Int,
    @SerializedName("parent_id") val parentId: Int?,
    @SerializedName("name") val name: String?
)
