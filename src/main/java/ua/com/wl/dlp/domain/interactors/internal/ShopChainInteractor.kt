/*
 * Declares shop-chain operations: loading chains for a city, reading or observing them filtered by
 * two flags, syncing one city, reading or observing the current chain, and a refresh.
 */
package ua.com.wl.dlp.domain.interactors.internal

import androidx.annotation.RestrictTo
import kotlinx.coroutines.flow.Flow

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface ShopChainInteractor {
    suspend fun loadShopChains(
        cityId: Int? = null,
        hasActiveBrandShops: Boolean = false,
        hasPlasticCard: Boolean = false
    ): UpLoyalResponse<UserShopChain>

    suspend fun getShopChains(
        hasActiveBrandShops: Boolean,
        hasPlasticCard: Boolean
    ): List<ShopChain>

    fun observeShopChains(
        hasActiveBrandShops: Boolean,
        hasPlasticCard: Boolean
    ): Flow<List<ShopChain>>

    suspend fun syncShopChains(cityId: Int): UpLoyalResponse<ShopChain>

    fun observeCurrentShopChain(): Flow<ShopChain?>

    suspend fun getCurrentShopChain(): ShopChain?

    suspend fun refreshShopChains()
}
