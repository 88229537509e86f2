/*
 * Gson maps the JSON keys price and total_price_from onto these nullable string fields.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order

import com.google.gson.annotations.SerializedName

data class ShopPreOrderDeliveryPrice (
    @SerializedName("price") val price: String?,
    @SerializedName("total_price_from") val totalPriceFrom: String?
)
