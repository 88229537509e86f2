/*
 * Describes each screen the notifications history can open, with one NavDirections class per
 * target, each pairing a fixed target id with the arguments that screen needs. A caller builds one
 * of the nested classes from its ids and flags and passes it to Navigation, which reads actionId
 * to pick the target and arguments to fill that target's Bundle. The classes share no state, and
 * each instance holds only its constructor values. Equals and hashCode are value-based, so two
 * directions built from the same values compare equal, while directions of different classes never
 * do, even when their fields match.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import io.uployal.tride.R

@StabilityInferred(parameters = 0)
class NotificationsHistoryFragmentDirections {
    /**
     * Carries the single argument its target needs, the news item id, under the key news_item_id.
     */
    class Article(
        val newsItemId: Int
    ) : NavDirections {
        /**
         * The getter builds a new Bundle on every read, so a caller may change the returned Bundle
         * without affecting this instance or later reads. Each key must match the argument name
         * the target reads, or that value is not found there.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("news_item_id", newsItemId)
                return bundle
            }

        /**
         * This id is fixed per class, not per instance, so every Article leads to the same target
         * and only the arguments differ.
         */
        override val actionId: Int = R.id.article

        override fun toString(): String {
            return "Article(newsItemId=$newsItemId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Article) return false

            return newsItemId == other.newsItemId
        }

        override fun hashCode(): Int {
            // A single Int field serves as its own hash, so Article(42) hashes to 42, which agrees
            // with equals comparing only that field.
            return newsItemId
        }
    }

    /**
     * Both constructor values go into the Bundle, and both take part in equals and hashCode, so
     * bookings differing only in toHome are not equal.
     */
    class Booking(
        val tableReservationId: Int,
        val toHome: Boolean
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("table_reservation_id", tableReservationId)
                bundle.putBoolean("to_home", toHome)
                return bundle
            }

        override val actionId: Int = R.id.booking

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Booking) return false

            if (tableReservationId != other.tableReservationId) return false
            if (toHome != other.toHome) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tableReservationId
            // The flag is mixed in with the usual 31 multiplier, and Boolean.hashCode gives 1231
            // for true and 1237 for false, so Booking(5, true) hashes to 31 * 5 + 1231 = 1386.
            // Large ids make the Int product wrap silently, which still yields a stable hash.
            result = 31 * result + toHome.hashCode()
            return result
        }

        override fun toString(): String {
            return "Booking(tableReservationId=$tableReservationId, toHome=$toHome)"
        }
    }

    /**
     * With no argument, the flag defaults to true, so Card() and Card(true) are equal and put the
     * same value in the Bundle.
     */
    class Card(
        val navBackSupported: Boolean = true
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putBoolean("nav_back_supported", navBackSupported)
                return bundle
            }

        override val actionId: Int = R.id.card

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Card) return false

            return navBackSupported == other.navBackSupported
        }

        override fun hashCode(): Int {
            // Only two hash values are possible, 1231 and 1237, matching the two instances that
            // equals can tell apart.
            return navBackSupported.hashCode()
        }

        override fun toString(): String {
            return "Card(navBackSupported=$navBackSupported)"
        }
    }

    class Coupon(
        val couponId: Int
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("coupon_id", couponId)
                return bundle
            }

        override val actionId: Int = R.id.coupon

        override fun toString(): String {
            return "Coupon(couponId=$couponId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Coupon) return false

            return couponId == other.couponId
        }

        override fun hashCode(): Int {
            return couponId
        }
    }

    /**
     * Offer and Promo take the same shop id and two flags, both flags defaulting to true, and
     * differ only in the key of the first id. The type check in equals means an Offer and a Promo
     * with the same numbers are never equal.
     */
    class Offer(
        val offerId: Int,
        val shopId: Int,
        val isCartEnabled: Boolean = true,
        val isPreOrderAllowed: Boolean = true
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("offer_id", offerId)
                bundle.putInt("shop_id", shopId)
                // Default flag values are written out as well, so the Bundle always holds all four
                // keys even when the caller passed only the two ids.
                bundle.putBoolean("is_cart_enabled", isCartEnabled)
                bundle.putBoolean("is_pre_order_allowed", isPreOrderAllowed)
                return bundle
            }

        override val actionId: Int = R.id.offer

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Offer) return false

            if (offerId != other.offerId) return false
            if (shopId != other.shopId) return false
            if (isCartEnabled != other.isCartEnabled) return false
            if (isPreOrderAllowed != other.isPreOrderAllowed) return false

            return true
        }

        override fun hashCode(): Int {
            var result = offerId
            result = 31 * result + shopId
            result = 31 * result + isCartEnabled.hashCode()
            // The four fields are folded in declaration order: Offer(2, 3, true, false) gives 2,
            // then 31 * 2 + 3 = 65, then 31 * 65 + 1231 = 3246, then 31 * 3246 + 1237 = 101863.
            result = 31 * result + isPreOrderAllowed.hashCode()
            return result
        }

        override fun toString(): String {
            return "Offer(offerId=$offerId, shopId=$shopId, isCartEnabled=$isCartEnabled, " +
                "isPreOrderAllowed=$isPreOrderAllowed)"
        }
    }

    class PreOrder(
        val preOrderId: Int
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("pre_order_id", preOrderId)
                return bundle
            }

        override val actionId: Int = R.id.preOrder

        override fun toString(): String {
            return "PreOrder(preOrderId=$preOrderId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PreOrder) return false

            return preOrderId == other.preOrderId
        }

        override fun hashCode(): Int {
            return preOrderId
        }
    }

    /**
     * This class has the same fields, defaults, Bundle layout and hashing as Offer, except that
     * the first id travels under promotion_id.
     */
    class Promo(
        val promotionId: Int,
        val shopId: Int,
        val isCartEnabled: Boolean = true,
        val isPreOrderAllowed: Boolean = true
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("promotion_id", promotionId)
                bundle.putInt("shop_id", shopId)
                bundle.putBoolean("is_cart_enabled", isCartEnabled)
                bundle.putBoolean("is_pre_order_allowed", isPreOrderAllowed)
                return bundle
            }

        override val actionId: Int = R.id.promo

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Promo) return false

            if (promotionId != other.promotionId) return false
            if (shopId != other.shopId) return false
            if (isCartEnabled != other.isCartEnabled) return false
            if (isPreOrderAllowed != other.isPreOrderAllowed) return false

            return true
        }

        override fun hashCode(): Int {
            var result = promotionId
            result = 31 * result + shopId
            result = 31 * result + isCartEnabled.hashCode()
            result = 31 * result + isPreOrderAllowed.hashCode()
            return result
        }

        override fun toString(): String {
            return "Promo(promotionId=$promotionId, shopId=$shopId, isCartEnabled=$isCartEnabled, " +
                "isPreOrderAllowed=$isPreOrderAllowed)"
        }
    }

    class Ranks(
        val currentRank: Int
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("current_rank", currentRank)
                return bundle
            }

        override val actionId: Int = R.id.ranks

        override fun toString(): String {
            return "Ranks(currentRank=$currentRank)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ranks) return false

            return currentRank == other.currentRank
        }

        override fun hashCode(): Int {
            // As in the other single-Int classes, the hash is the rank value itself, so Ranks(3)
            // hashes to 3.
            return currentRank
        }
    }

    class RateOrder(
        val rateId: Int
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("rate_id", rateId)
                return bundle
            }

        override val actionId: Int = R.id.rateOrder

        override fun toString(): String {
            return "RateOrder(rateId=$rateId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RateOrder) return false

            return rateId == other.rateId
        }

        override fun hashCode(): Int {
            return rateId
        }
    }

    class Shop(
        val shopId: Int
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("shop_id", shopId)
                return bundle
            }

        override val actionId: Int = R.id.shop

        override fun toString(): String {
            return "Shop(shopId=$shopId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Shop) return false

            return shopId == other.shopId
        }

        override fun hashCode(): Int {
            return shopId
        }
    }

    class SocialProjectDetail(
        val charityId: Int
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The key is charity_id, which is unrelated to the class name, so renaming the
                // class alone leaves the argument the target reads unchanged.
                bundle.putInt("charity_id", charityId)
                return bundle
            }

        override val actionId: Int = R.id.socialProjectDetail

        override fun toString(): String {
            return "SocialProjectDetail(charityId=$charityId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SocialProjectDetail) return false

            return charityId == other.charityId
        }

        override fun hashCode(): Int {
            return charityId
        }
    }

    /**
     * The companion object is empty, so directions are created only through the nested
     * constructors.
     */
    companion object {
    }
}
