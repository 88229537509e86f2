/*
 * Describes the two navigation actions the promotion screen can start. Image carries an image
 * string and a saturation value, and Offer carries an offer id, a shop id and two flags. Each one
 * turns its fields into a Bundle under its own action id.
 */
package ua.com.wl.presentation.screens.promotion

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

class PromotionFragmentDirections private constructor() {
    /**
     * The companion has no factory methods, so callers build Image or Offer directly.
     */
    companion object {
    }

    data class Image(
        val image: String,
        val saturation: Float
    ) : NavDirections {
        override val actionId: Int = R.id.image

        override val arguments: Bundle
            get() {
                // Each read of arguments builds a new Bundle from the current field values.
                val result = Bundle()
                result.putString("image", this.image)
                result.putFloat("saturation", this.saturation)
                return result
            }
    }

    data class Offer(
        val offerId: Int,
        val shopId: Int,
        val isCartEnabled: Boolean,
        val isPreOrderAllowed: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.offer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The offer is keyed as "offer_id", while shop_id and the flags use the same keys
                // as the promotion arguments.
                result.putInt("offer_id", this.offerId)
                result.putInt("shop_id", this.shopId)
                result.putBoolean("is_cart_enabled", this.isCartEnabled)
                result.putBoolean("is_pre_order_allowed", this.isPreOrderAllowed)
                return result
            }
    }
}
