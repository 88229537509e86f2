package ua.com.wl.dlp.data.api.responses.embedded.coupon

import com.google.gson.annotations.SerializedName

/** The offer a coupon is for. */
data class CouponOfferDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
