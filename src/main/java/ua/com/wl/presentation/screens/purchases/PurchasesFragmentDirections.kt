/*
 * Builds the navigation actions that leave the purchases screen. Each nested data class pairs an
 * action id with a Bundle holding one Int argument. The companion factories return these typed as
 * NavDirections, ready for NavController.navigate.
 */
package ua.com.wl.presentation.screens.purchases

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

class PurchasesFragmentDirections private constructor() {
    data class PreOrder(val preOrderId: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.preOrder
        /**
         * A new Bundle is built on every read, and the "pre_order_id" key must match the argument
         * name the destination reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putInt("pre_order_id", preOrderId) }
    }

    data class Order(val rateId: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.order
        override val arguments: Bundle
            get() = Bundle().apply { putInt("rate_id", rateId) }
    }

    data class RateOrder(val rateId: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.rateOrder
        override val arguments: Bundle
            get() = Bundle().apply { putInt("rate_id", rateId) }
    }

    companion object {
        fun toPreOrder(preOrderId: Int): NavDirections = PreOrder(preOrderId)
        fun toOrder(rateId: Int): NavDirections = Order(rateId)
        fun toRateOrder(rateId: Int): NavDirections = RateOrder(rateId)
    }
}
