/*
 * Builds the navigation action to the offer screen by packing the offer and shop ids and two flags
 * into the argument Bundle under fixed string keys.
 */
package ua.com.wl.presentation.screens.cart

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

class CartFragmentDirections private constructor() {
  /**
   * The cart is disabled and pre-ordering is allowed unless the caller says otherwise.
   */
  data class Offer(
    val offerId: Int,
    val shopId: Int,
    val isCartEnabled: Boolean = false,
    val isPreOrderAllowed: Boolean = true
  ) : NavDirections {
    override val actionId: Int get() = R.id.offer

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("offer_id", this.offerId)
      result.putInt("shop_id", this.shopId)
      result.putBoolean("is_cart_enabled", this.isCartEnabled)
      result.putBoolean("is_pre_order_allowed", this.isPreOrderAllowed)
      return result
    }
  }

  companion object
}
