/*
 * Parsed through @SerializedName, so a constant can be renamed only if its annotation keeps the
 * server's text. Unknown values read as null.
 */
package ua.com.wl.dlp.data.api.responses.embedded.coupon

import com.google.gson.annotations.SerializedName

/** What a coupon gives: a number of uses, a sum of money, or a discount. */
enum class CouponTypeEnum {
    @SerializedName("QUANTITATIVE") QUANTITATIVE,
    @SerializedName("VALUABLE") VALUABLE,
    @SerializedName("DISCOUNT") DISCOUNT
}
