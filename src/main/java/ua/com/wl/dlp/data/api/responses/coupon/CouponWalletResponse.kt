/*
 * Wraps a single url string parsed by Gson, and equality, hashing and toString depend on it alone.
 */
package ua.com.wl.dlp.data.api.responses.coupon

import com.google.gson.annotations.SerializedName

class CouponWalletResponse {
    @SerializedName("url")
    lateinit var url: String
        private set

    override fun toString(): String {
        return "CouponWalletResponse(url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponWalletResponse) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
