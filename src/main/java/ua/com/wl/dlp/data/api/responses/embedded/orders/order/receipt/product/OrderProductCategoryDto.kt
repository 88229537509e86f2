package ua.com.wl.dlp.data.api.responses.embedded.orders.order.receipt.product

import com.google.gson.annotations.SerializedName

/** The category of a receipt line's product. */
data class OrderProductCategoryDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
)
