/*
 * Reads the arguments of the promotion screen out of a navigation Bundle into a value object.
 * fromBundle expects the keys "promotion_id", "shop_id", "is_cart_enabled" and
 * "is_pre_order_allowed", which are the same keys PromotionsFragmentDirections.Promotion writes.
 */
package ua.com.wl.presentation.screens.promotion

import android.os.Bundle
import androidx.navigation.NavArgs

data class PromotionFragmentArgs(
    val promotionId: Int,
    val shopId: Int,
    val isCartEnabled: Boolean,
    val isPreOrderAllowed: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionFragmentArgs {
            // Setting the class loader first lets any Parcelable values in the bundle be
            // unmarshalled with this app's classes.
            bundle.classLoader = PromotionFragmentArgs::class.java.classLoader
            val promotionId: Int
            // promotion_id is the only required key; a missing one throws instead of taking a
            // default.
            if (bundle.containsKey("promotion_id")) {
                promotionId = bundle.getInt("promotion_id")
            } else {
                throw IllegalArgumentException("Required argument \"promotion_id\" is missing and does not have an android:defaultValue")
            }
            val shopId: Int
            if (bundle.containsKey("shop_id")) {
                shopId = bundle.getInt("shop_id")
            } else {
                // A missing shop_id becomes 0, and a missing flag below becomes false.
                shopId = 0
            }
            val isCartEnabled: Boolean
            if (bundle.containsKey("is_cart_enabled")) {
                isCartEnabled = bundle.getBoolean("is_cart_enabled")
            } else {
                isCartEnabled = false
            }
            val isPreOrderAllowed: Boolean
            if (bundle.containsKey("is_pre_order_allowed")) {
                isPreOrderAllowed = bundle.getBoolean("is_pre_order_allowed")
            } else {
                isPreOrderAllowed = false
            }
            return PromotionFragmentArgs(promotionId, shopId, isCartEnabled, isPreOrderAllowed)
        }
    }
}
