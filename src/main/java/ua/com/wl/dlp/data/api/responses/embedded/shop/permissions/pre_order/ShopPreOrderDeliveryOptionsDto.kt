/*
 * Groups per-mode delivery options under the JSON keys IN_PLACE, DELIVERY and TAKEAWAY; any mode
 * may be absent and arrive as null.
 */
package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order

import com.google.gson.annotations.SerializedName

data class ShopPreOrderDeliveryOptionsDto(
    @SerializedName("IN_PLACE")
    val inPlace: ShopDeliveryOptionDto?,
    @SerializedName("DELIVERY")
    val delivery: ShopDeliveryOptionDto?,
    @SerializedName("TAKEAWAY")
    val takeaway: ShopDeliveryOptionDto?
)
