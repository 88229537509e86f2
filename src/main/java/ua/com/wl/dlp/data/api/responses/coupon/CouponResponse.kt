/*
 * Holds one coupon parsed by Gson from JSON; setters are private, so outside code can only read
 * the fields. Status, type, date range and usage counters feed the derived flags: isActive checks
 * status, isExpired checks the end of the range, and isAvailable and isSpent combine these with
 * isUsed. usageProgress picks counters by coupon type and hands them to calculateProgress. equals,
 * hashCode and toString cover every field, the private ones included.
 */
package ua.com.wl.dlp.data.api.responses.coupon

import com.google.gson.annotations.SerializedName

import java.util.Calendar

import ua.com.wl.dlp.core.extensions.calculateProgress
import ua.com.wl.dlp.data.api.responses.embedded.another.DatesRangeDto
import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponOfferDto
import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponStatusEnum
import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponTypeEnum
import ua.com.wl.dlp.data.api.responses.embedded.shop.simple.SimpleShopDto
import ua.com.wl.dlp.utils.formatDate
import ua.com.wl.dlp.utils.parseDate

class CouponResponse {
    @SerializedName("id")
    var id = 0
        private set
    @SerializedName("type")
    var type: CouponTypeEnum? = null
        private set
    @SerializedName("status")
    private var status: CouponStatusEnum? = null
    @SerializedName("name")
    lateinit var name: String
        private set
    @SerializedName("barcode")
    lateinit var barcode: String
        private set
    @SerializedName("image")
    var imageUrl: String? = null
        private set
    @SerializedName("description")
    lateinit var description: String
        private set
    @SerializedName("used")
    var isUsed = false
        private set
    @SerializedName("count_used")
    var usedCount = 0
        private set
    @SerializedName("money_spent")
    lateinit var moneySpent: String
        private set
    @SerializedName("count_available")
    var countAvailable: Int? = null
        private set
    @SerializedName("monetary_available")
    var moneyAvailable: String? = null
        private set
    @SerializedName("date_range")
    var datesRange: DatesRangeDto? = null
        private set
    @SerializedName("offer")
    private lateinit var relatedOffer: CouponOfferDto
    @SerializedName("shops")
    private lateinit var relatedShops: List<SimpleShopDto>
    @SerializedName("is_disposable") // whether a coupon is disposable
    var isDisposable = false
        private set
    @SerializedName("money_left")
    private lateinit var moneyLeft: String

    val isActive: Boolean
        get() = status == CouponStatusEnum.ACTIVE

    val isExpired: Boolean
        get() {
            // With no date range the coupon never counts as expired.
            val range = datesRange ?: return false

            // compares the range's upper date with today's date, both in the same pattern
            val pattern = "yyyy-MM-dd"
            val todaysDate = formatDate(pattern, Calendar.getInstance().time)
            val endDate = parseDate(pattern, range.upper, todaysDate)

            return endDate.before()
        }

    /**
     * True only for an unused coupon with ACTIVE status whose range has not ended; a null range
     * counts as not ended.
     */
    val isAvailable: Boolean
        get() = isUsed.not() && isActive && isExpired.not()

    /**
     * && binds tighter than ||, so this reads QUANTITATIVE or (VALUABLE and not disposable): a
     * disposable quantitative coupon still has a limit, a disposable valuable one does not.
     */
    val hasLimit: Boolean
        get() = type == CouponTypeEnum.QUANTITATIVE || type == CouponTypeEnum.VALUABLE && isDisposable.not()

    /**
     * Ignores status, so an inactive coupon that is unused and unexpired is neither available nor
     * spent.
     */
    val isSpent: Boolean
        get() = isExpired || isUsed

    val usageProgress: Float
        get() {
            // Any other type, null included, gives 0.
            return when (type) {
                CouponTypeEnum.QUANTITATIVE -> {
                    // countAvailable may be null and is passed on as is.
                    calculateProgress(usedCount, countAvailable)
                }
                CouponTypeEnum.VALUABLE -> {
                    // Matches hasLimit being false for a disposable valuable coupon.
                    if (isDisposable) {
                        0f
                    } else {
                        // Both strings go through toFloat then toInt, dropping the fraction, so
                        // "12.75" becomes 12; a non-numeric string throws NumberFormatException
                        // and a null moneyAvailable passes null.
                        calculateProgress(moneySpent.toFloat().toInt(), moneyAvailable?.toFloat()?.toInt())
                    }
                }
                else -> 0f
            }
        }

    override fun toString(): String {
        return "CouponResponse(id=$id, type=$type, status=$status, name=$name, barcode=$barcode, imageUrl=$imageUrl, " +
            "description=$description, isUsed=$isUsed, usedCount=$usedCount, moneySpent=$moneySpent, " +
            "countAvailable=$countAvailable, moneyAvailable=$moneyAvailable, datesRange=$datesRange, " +
            "relatedOffer=$relatedOffer, relatedShops=$relatedShops, isDisposable=$isDisposable, " +
            "moneyLeft=$moneyLeft)"
    }

    /**
     * Two coupons with the same id but different counters are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponResponse) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (name != other.name) return false
        if (barcode != other.barcode) return false
        if (imageUrl != other.imageUrl) return false
        if (description != other.description) return false
        if (isUsed != other.isUsed) return false
        if (usedCount != other.usedCount) return false
        if (moneySpent != other.moneySpent) return false
        if (countAvailable != other.countAvailable) return false
        if (moneyAvailable != other.moneyAvailable) return false
        if (datesRange != other.datesRange) return false
        if (relatedOffer != other.relatedOffer) return false
        if (relatedShops != other.relatedShops) return false
        if (isDisposable != other.isDisposable) return false
        if (moneyLeft != other.moneyLeft) return false

        return true
    }

    /**
     * Mixes the same fields as equals with multiplier 31, so equal coupons hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        // 1231 and 1237 are what java.lang.Boolean.hashCode returns for true and false.
        result = 31 * result + if (isUsed) 1231 else 1237
        result = 31 * result + usedCount
        result = 31 * result + moneySpent.hashCode()
        // A null countAvailable hashes like 0, though equals still tells them apart.
        result = 31 * result + (countAvailable ?: 0)
        result = 31 * result + (moneyAvailable?.hashCode() ?: 0)
        result = 31 * result + (datesRange?.hashCode() ?: 0)
        result = 31 * result + relatedOffer.hashCode()
        result = 31 * result + relatedShops.hashCode()
        result = 31 * result + if (isDisposable) 1231 else 1237
        result = 31 * result + moneyLeft.hashCode()
        return result
    }
}
