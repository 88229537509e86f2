/*
 * Builds the navigation actions that leave the establishments screen: filter, shop and chain. Each
 * action carries one int id under a fixed argument key.
 */
package ua.com.wl.presentation.screens.establishments

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

class EstablishmentsFragmentDirections {

    /**
     * Sends the current city to the filter screen under "city_id", the same key the fragment reads
     * back as a navigation result.
     */
    data class Filter(val cityId: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.filter
        override val arguments: Bundle
            get() = Bundle().also {
                it.putInt("city_id", cityId)
            }
    }

    data class Shop(val shopId: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.shop
        override val arguments: Bundle
            get() = Bundle().also {
                it.putInt("shop_id", shopId)
            }
    }

    /** The chain screen reads the id from the "chain_id" argument. */
    data class Chain(val chainId: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.chain
        override val arguments: Bundle
            get() = Bundle().also {
                it.putInt("chain_id", chainId)
            }
    }

}
