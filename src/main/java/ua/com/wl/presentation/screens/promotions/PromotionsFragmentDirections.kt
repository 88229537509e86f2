/*
 * Builds the navigation actions that leave the promotions list. Promotion opens one promotion, and
 * its arguments are read back by PromotionFragmentArgs.fromBundle. Filter opens the filter screen
 * with an optional PromotionsFilter. Filter is a plain class, so it writes its own equals,
 * hashCode and toString, all based on the single filter field.
 */
package ua.com.wl.presentation.screens.promotions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.uployal.tride.R
import java.io.Serializable
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter

class PromotionsFragmentDirections private constructor() {
    /**
     * promotion passes its third and fourth parameters, in that order, into isCartEnabled and
     * isPreOrderAllowed.
     */
    companion object {
        /** Opens the promotion [promotionId] for the shop [shopId], with the cart and pre-orders flags. */
        fun promotion(promotionId: Int, shopId: Int, isHistory: Boolean, isActive: Boolean): NavDirections =
            Promotion(promotionId, shopId, isHistory, isActive)
    }

    data class Promotion(
        val promotionId: Int,
        val shopId: Int,
        val isCartEnabled: Boolean,
        val isPreOrderAllowed: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.promotion

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("promotion_id", this.promotionId)
                result.putInt("shop_id", this.shopId)
                result.putBoolean("is_cart_enabled", this.isCartEnabled)
                result.putBoolean("is_pre_order_allowed", this.isPreOrderAllowed)
                return result
            }
    }

    class Filter(
        private val filter: PromotionsFilter?
    ) : NavDirections {
        override val actionId: Int = R.id.filter

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the PromotionsFilter class, not at the value. A null filter
                // therefore takes the same branch and is stored as null, and a class that is
                // neither Parcelable nor Serializable fails only when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(PromotionsFilter::class.java)) {
                    result.putParcelable("filter", this.filter as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PromotionsFilter::class.java)) {
                    result.putSerializable("filter", this.filter as Serializable?)
                } else {
                    throw UnsupportedOperationException(PromotionsFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun hashCode(): Int {
            // Starting from 0 gives 31 * 0 + hash, which is the filter's hash code, or 0 when the
            // filter is null.
            var result = 0
            var tmpValue: Any? = this.filter
            result = 31 * result + (tmpValue?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Filter) return false
            // Two Filter actions are equal when their filters are equal under ==, and two null
            // filters count as equal.
            if (this.filter != other.filter) return false
            return true
        }

        override fun toString(): String  = ("Filter(filter=" + this.filter + ")")
    }
}
