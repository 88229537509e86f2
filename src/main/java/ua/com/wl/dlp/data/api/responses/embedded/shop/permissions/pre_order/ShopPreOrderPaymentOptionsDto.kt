/*
 * Uses the same three JSON mode keys as the delivery options, but each key holds a payment option;
 * absent modes are null.
 */
package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order

import com.google.gson.annotations.SerializedName

data class ShopPreOrderPaymentOptionsDto(
    @SerializedName("IN_PLACE")
    val inPlace: ShopPaymentOptionDto?,
    @SerializedName("DELIVERY")
    val delivery: ShopPaymentOptionDto?,
    @SerializedName("TAKEAWAY")
    val takeaway: ShopPaymentOptionDto?
)
