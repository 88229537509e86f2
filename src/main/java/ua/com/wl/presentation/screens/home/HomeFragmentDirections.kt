/*
 * Builds navigation requests from the home screen. Each nested class pairs a destination action id
 * from R.id with the values packed into that destination's argument Bundle. Callers get instances
 * from the companion's factory functions, which return them typed only as NavDirections. Each
 * class builds its Bundle anew on every read of arguments. Its equals, hashCode and toString all
 * work from the carried values, so two instances with the same values compare equal.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

/**
 * The private constructor means the outer class is never instantiated; it serves only as a
 * namespace for the nested directions and the companion factories.
 */
class HomeFragmentDirections private constructor() {
  /**
   * Direction to the promotion destination. It carries the promotion and shop ids, plus two flags
   * that this class always sets to true.
   */
  class Promotion(
    val promotionId: Int,
    val shopId: Int
  ) : NavDirections {
    /**
     * Assigned only in the init block, so it is always true. It still goes into the Bundle and
     * takes part in equals and hashCode.
     */
    val isCartEnabled: Boolean

    val isPreOrderAllowed: Boolean

    override val actionId: Int = R.id.promotion

    override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle, so changes a caller makes to one returned
        // Bundle do not reach later reads.
        val result = Bundle()
        result.putInt("promotion_id", this.promotionId)
        result.putInt("shop_id", this.shopId)
        result.putBoolean("is_cart_enabled", this.isCartEnabled)
        result.putBoolean("is_pre_order_allowed", this.isPreOrderAllowed)
        return result
      }

    override fun toString(): String {
      return "Promotion(promotionId=" + promotionId + ", shopId=" + shopId + ", isCartEnabled=" +
          isCartEnabled + ", isPreOrderAllowed=" + isPreOrderAllowed + ")"
    }

    /**
     * Combines fields with a multiplier of 31 and maps booleans to 1231 or 1237. Example:
     * promotionId 5 and shopId 2 give 5*31+2=157, then 157*31+1231=6098, then 6098*31+1231=190269.
     */
    override fun hashCode(): Int {
      var result = promotionId
      result = 31 * result + shopId
      result = 31 * result + (if (isCartEnabled) 1231 else 1237)
      result = 31 * result + (if (isPreOrderAllowed) 1231 else 1237)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Compares exact runtime classes, so a Promotion never equals an Offer even when the ids and
      // flags match.
      if (other == null || other::class != Promotion::class) return false
      other as Promotion

      if (promotionId != other.promotionId) return false
      if (shopId != other.shopId) return false
      if (isCartEnabled != other.isCartEnabled) return false
      if (isPreOrderAllowed != other.isPreOrderAllowed) return false

      return true
    }

    /**
     * The flags have no constructor parameter, so this block is their only assignment and no
     * instance can hold false.
     */
    init {
      this.isCartEnabled = true
      this.isPreOrderAllowed = true
    }
  }

  /**
   * Same shape as Promotion, but the id goes under the "offer_id" key and the action id is the
   * offer one.
   */
  class Offer(
    val offerId: Int,
    val shopId: Int
  ) : NavDirections {
    val isCartEnabled: Boolean

    val isPreOrderAllowed: Boolean

    override val actionId: Int = R.id.offer

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("offer_id", this.offerId)
        result.putInt("shop_id", this.shopId)
        result.putBoolean("is_cart_enabled", this.isCartEnabled)
        result.putBoolean("is_pre_order_allowed", this.isPreOrderAllowed)
        return result
      }

    override fun toString(): String {
      return "Offer(offerId=" + offerId + ", shopId=" + shopId + ", isCartEnabled=" + isCartEnabled +
          ", isPreOrderAllowed=" + isPreOrderAllowed + ")"
    }

    /**
     * Uses the same hashing scheme as Promotion. Because both flags are fixed true, the hashes of
     * two Offers can differ only through offerId and shopId.
     */
    override fun hashCode(): Int {
      var result = offerId
      result = 31 * result + shopId
      result = 31 * result + (if (isCartEnabled) 1231 else 1237)
      result = 31 * result + (if (isPreOrderAllowed) 1231 else 1237)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != Offer::class) return false
      other as Offer

      if (offerId != other.offerId) return false
      if (shopId != other.shopId) return false
      if (isCartEnabled != other.isCartEnabled) return false
      if (isPreOrderAllowed != other.isPreOrderAllowed) return false

      return true
    }

    init {
      this.isCartEnabled = true
      this.isPreOrderAllowed = true
    }
  }

  /**
   * Carries a single pre-order id under the "pre_order_id" key.
   */
  class PreOrder(
    val preOrderId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.preOrder

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("pre_order_id", this.preOrderId)
        return result
      }

    override fun toString(): String {
      return "PreOrder(preOrderId=" + preOrderId + ")"
    }

    override fun hashCode(): Int {
      // The id itself serves as the hash, which is consistent with equals comparing only that id.
      return preOrderId
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != PreOrder::class) return false
      other as PreOrder

      if (preOrderId != other.preOrderId) return false

      return true
    }
  }

  class Coupon(
    val couponId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.coupon

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("coupon_id", this.couponId)
        return result
      }

    override fun toString(): String {
      return "Coupon(couponId=" + couponId + ")"
    }

    override fun hashCode(): Int {
      return couponId
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != Coupon::class) return false
      other as Coupon

      if (couponId != other.couponId) return false

      return true
    }
  }

  /**
   * Passes a string, not a numeric id, under "promo_overall_type". The type is non-null, so
   * hashCode and equals use it directly without null checks.
   */
  class OverallPromotions(
    val promoOverallType: String
  ) : NavDirections {
    override val actionId: Int = R.id.overallPromotions

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("promo_overall_type", this.promoOverallType)
        return result
      }

    override fun toString(): String {
      return "OverallPromotions(promoOverallType=" + promoOverallType + ")"
    }

    override fun hashCode(): Int {
      return promoOverallType.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != OverallPromotions::class) return false
      other as OverallPromotions

      if (promoOverallType != other.promoOverallType) return false

      return true
    }
  }

  class Article(
    val newsItemId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.article

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("news_item_id", this.newsItemId)
        return result
      }

    override fun toString(): String {
      return "Article(newsItemId=" + newsItemId + ")"
    }

    override fun hashCode(): Int {
      return newsItemId
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != Article::class) return false
      other as Article

      if (newsItemId != other.newsItemId) return false

      return true
    }
  }

  /**
   * Takes no constructor arguments. The source is always "shop", so any two NewsFeed instances are
   * equal and share one hash.
   */
  class NewsFeed : NavDirections {
    val source: String = "shop"

    override val actionId: Int = R.id.newsFeed

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("source", this.source)
        return result
      }

    override fun toString(): String {
      return "NewsFeed(source=" + source + ")"
    }

    override fun hashCode(): Int {
      return source.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != NewsFeed::class) return false
      other as NewsFeed

      if (source != other.source) return false

      return true
    }
  }

  class Ranks : NavDirections {
    /**
     * Fixed at -1 for every instance, so the destination always receives -1 under "current_rank"
     * and all Ranks instances are equal.
     */
    val currentRank: Int = -1

    override val actionId: Int = R.id.ranks

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("current_rank", this.currentRank)
        return result
      }

    override fun toString(): String {
      return "Ranks(currentRank=" + currentRank + ")"
    }

    override fun hashCode(): Int {
      return currentRank
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != Ranks::class) return false
      other as Ranks

      if (currentRank != other.currentRank) return false

      return true
    }
  }

  /**
   * Sends the given type string under the "type" key. Equality and hash depend only on that
   * string.
   */
  class Story(
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.story

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }

    override fun toString(): String {
      return "Story(type=" + type + ")"
    }

    override fun hashCode(): Int {
      return type.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != Story::class) return false
      other as Story

      if (type != other.type) return false

      return true
    }
  }

  /**
   * The factories return NavDirections rather than the concrete classes, and each call builds a
   * new instance.
   */
  companion object {
    fun actionPromotion(promotionId: Int, shopId: Int): NavDirections =
        HomeFragmentDirections.Promotion(promotionId, shopId)

    fun actionOffer(offerId: Int, shopId: Int): NavDirections = HomeFragmentDirections.Offer(offerId,
        shopId)

    fun actionCoupon(couponId: Int): NavDirections = HomeFragmentDirections.Coupon(couponId)

    fun actionOverallPromotions(promoOverallType: String): NavDirections =
        HomeFragmentDirections.OverallPromotions(promoOverallType)

    fun actionArticle(newsItemId: Int): NavDirections = HomeFragmentDirections.Article(newsItemId)

    /**
     * Takes no parameters because NewsFeed and Ranks fix their only argument internally.
     */
    fun actionNewsFeed(): NavDirections = HomeFragmentDirections.NewsFeed()

    fun actionRanks(): NavDirections = HomeFragmentDirections.Ranks()

    fun actionStory(type: String): NavDirections = HomeFragmentDirections.Story(type)
  }
}
