/*
 * Each direction is a data class naming its navigation action. On every read it builds a new
 * Bundle with its one id under the key the destination reads, "shop_id" or "chain_id".
 */
package ua.com.wl.presentation.screens.chain

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

/** The chain screen's ways out: one of its shops ("shop_id") and its info ("chain_id"). */
class ChainFragmentDirections private constructor() {

    data class Shop(val shopId: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.shop
        override val arguments: Bundle
            get() = Bundle().also { it.putInt("shop_id", shopId) }
    }

    data class ChainInfo(val chainId: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.chainInfo
        override val arguments: Bundle
            get() = Bundle().also { it.putInt("chain_id", chainId) }
    }
}
