/*
 * Builds the navigation actions out of the shop screen. Each pairs a navigation action id with a
 * bundle that holds only the shop id.
 */
package ua.com.wl.presentation.screens.shop

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

/** The shop screen's ways out, each to a screen or sheet of the shop read from "shop_id". */
class ShopFragmentDirections private constructor() {

    /**
     * As a data class, two actions with the same id and shop compare equal. arguments builds a new
     * bundle on each read.
     */
    private data class ShopAction(override val actionId: Int, val shopId: Int) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().also { it.putInt("shop_id", shopId) }
    }

    /**
     * The private constructor leaves the companion's functions as the only way in.
     */
    companion object {
        fun toShopPhotos(shopId: Int): NavDirections = ShopAction(R.id.toShopPhotos, shopId)

        fun toShopReviews(shopId: Int): NavDirections = ShopAction(R.id.toShopReviews, shopId)

        fun toShopMap(shopId: Int): NavDirections = ShopAction(R.id.toShopMap, shopId)

        fun toShopRewardRegular(shopId: Int): NavDirections = ShopAction(R.id.toShopRewardRegular, shopId)

        fun toShopRewardReceipt(shopId: Int): NavDirections = ShopAction(R.id.toShopRewardReceipt, shopId)

        fun toShopHappyHours(shopId: Int): NavDirections = ShopAction(R.id.toShopHappyHours, shopId)
    }
}
