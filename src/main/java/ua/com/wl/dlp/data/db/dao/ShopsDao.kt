package ua.com.wl.dlp.data.db.dao

import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.shop.ShopChain

/**
 * The shops' links to their city and chain (`cities_chains_shops`), as far as the shop selector
 * uses them: the consumer's current shop is the link row marked current.
 */
interface ShopsDao {

    /** Stores the link row, replacing the one of the same shop and city. */
    suspend fun insertShopChain(chain: ShopChain)

    /**
     * Sets the current flag of the city's link rows to [isCurrent]: all of them when [isPending],
     * else those of shops that are not pending.
     */
    suspend fun updateShopsCurrent(cityId: Int, isCurrent: Boolean, isPending: Boolean)

    /**
     * The current shop's link row in the native city (whose current-chain flag is
     * [isCurrentChain]; a pending shop only when [isPending]), or null; emits again as it changes.
     */
    fun observeCurrentShopChains(isCurrentChain: Boolean, isPending: Boolean): Flow<ShopChain?>
}
