/*
 * Declares access to stored ShopChain rows, most calls picking rows by the pair of flags
 * isPendingShop and isCurrentShop. Each flag pair names one group of rows that can be counted,
 * found, listed, observed or removed. Calls by id and over the whole table sit beside the
 * flag-based ones.
 */
package ua.com.wl.dlp.data.db.dao.internal.shop

import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.shop.ShopChain

interface ShopChainDao {

    suspend fun insert(shopChain: ShopChain)

    suspend fun update(shopChain: ShopChain)

    /**
     * Sets both flags of the row for shopId in one call.
     */
    suspend fun updateFlags(shopId: Int, isPendingShop: Boolean, isCurrentShop: Boolean)

    suspend fun findShopChain(id: Int): ShopChain?

    suspend fun removeById(id: Int)

    suspend fun countById(id: Int): Int

    suspend fun removeByFlags(isPendingShop: Boolean, isCurrentShop: Boolean)

    suspend fun count(): Int

    suspend fun countByFlags(isPendingShop: Boolean, isCurrentShop: Boolean): Int

    /**
     * Returns at most one row; getAll lists every row for the same flag pair.
     */
    suspend fun findByFlags(isPendingShop: Boolean, isCurrentShop: Boolean): ShopChain?

    suspend fun getAll(isPendingShop: Boolean, isCurrentShop: Boolean): List<ShopChain>

    suspend fun loadAll(): List<ShopChain>

    suspend fun deleteAll()

    fun observeAll(isPendingShop: Boolean, isCurrentShop: Boolean): Flow<List<ShopChain>>

    fun observeShopChains(): Flow<List<ShopChain>>

    fun hasShopChains(): Boolean
}
