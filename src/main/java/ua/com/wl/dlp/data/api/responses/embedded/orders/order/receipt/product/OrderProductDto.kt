/*
 * Holds one product referenced by a receipt line, as parsed by Gson. Its price stays a string and
 * its photo URL may be null.
 */
package ua.com.wl.dlp.data.api.responses.embedded.orders.order.receipt.product

import com.google.gson.annotations.SerializedName

data class OrderProductDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("photo")
    val imageUrl: String?,
    @SerializedName("category")
    val category: OrderProductCategoryDto
)
