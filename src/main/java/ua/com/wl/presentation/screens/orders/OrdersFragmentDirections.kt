/*
 * Builds the navigation actions leaving the orders screen; each one pairs a fixed action id with a
 * Bundle holding the given rate id under "rate_id".
 */
package ua.com.wl.presentation.screens.orders

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

class OrdersFragmentDirections private constructor() {
  data class RateOrder(
    val rateId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.rateOrder

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("rate_id", this.rateId)
        return result
      }
  }

  data class Order(
    val rateId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.order

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("rate_id", this.rateId)
        return result
      }
  }

}
