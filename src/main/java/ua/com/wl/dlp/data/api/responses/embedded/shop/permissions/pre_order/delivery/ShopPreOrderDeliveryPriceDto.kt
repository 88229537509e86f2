package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order.delivery

import com.google.gson.annotations.SerializedName

/** A delivery price of a shop: [price] for orders of [totalPriceFrom] and more. */
class ShopPreOrderDeliveryPriceDto(
    @SerializedName("price") val price: String?,
    @SerializedName("total_price_from") val totalPriceFrom: String?
)
