/*
 * Holds a lower and an upper date string parsed by Gson; CouponResponse.isExpired reads upper with
 * the yyyy-MM-dd pattern, and toOfferDatesRange copies both into an OfferDatesRange.
 */
package ua.com.wl.dlp.data.api.responses.embedded.another

import com.google.gson.annotations.SerializedName

class DatesRangeDto {
    @SerializedName("lower")
    lateinit var lower: String
        private set

    @SerializedName("upper")
    lateinit var upper: String
        private set

    override fun toString(): String {
        return "DatesRangeDto(lower=$lower, upper=$upper)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatesRangeDto) return false

        if (lower != other.lower) return false
        if (upper != other.upper) return false

        return true
    }

    /**
     * Combines both bounds with multiplier 31, so equal ranges hash alike.
     */
    override fun hashCode(): Int {
        var result = lower.hashCode()
        result = 31 * result + upper.hashCode()
        return result
    }
}
