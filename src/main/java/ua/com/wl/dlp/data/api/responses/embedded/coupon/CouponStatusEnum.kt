/*
 * Gson reads the server's text through @SerializedName, and an unlisted status becomes null.
 */
package ua.com.wl.dlp.data.api.responses.embedded.coupon

import com.google.gson.annotations.SerializedName

/** Whether the business still honours a coupon. */
enum class CouponStatusEnum {
    @SerializedName("ACTIVE") ACTIVE,
    @SerializedName("INACTIVE") INACTIVE
}
