/*
 * Builds navigation actions that leave the search-shop screen. Shop sends a shop id to R.id.shop,
 * while Map sends an optional location and a shop id. Each action writes its fields into a new
 * Bundle every time arguments is read.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

class SearchShopFragmentDirections private constructor() {
    data class Shop(
        val shopId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.shop

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("shop_id", this.shopId)
                return result
            }
    }

    class Map(
        val currentLocation: String? = null,
        val shopId: Int = 0
    ) : NavDirections {
        override val actionId: Int = 0

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both keys are always written, so a null location is stored as a present key with
                // a null value; such a Bundle passes the key-presence check in
                // SearchShopFragmentArgs.fromBundle.
                result.putString("current_location", this.currentLocation)
                result.putInt("shop_id", this.shopId)
                return result
            }

        /**
         * Map is a plain class, so equality over both fields is written by hand; two Map actions
         * with equal arguments compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != javaClass) return false

            other as Map

            if (currentLocation != other.currentLocation) return false
            if (shopId != other.shopId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = currentLocation?.hashCode() ?: 0
            // Hash over the same two fields that equals compares; e.g. a null location with shopId
            // 5 gives 31*0+5 = 5.
            result = 31 * result + shopId
            return result
        }

        override fun toString(): String {
            return "Map(currentLocation=$currentLocation, shopId=$shopId)"
        }
    }

    companion object
}
