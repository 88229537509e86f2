/*
 * Declares access to stored Chain rows, restricted to the library group: writes and lookups by Int
 * id, plus per-shop paging, counting and observing.
 */
package ua.com.wl.dlp.data.db.dao.internal.shop

import androidx.annotation.RestrictTo
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.shop.Chain

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface ChainsDao {

    suspend fun insert(chain: Chain)

    suspend fun update(chain: Chain)

    suspend fun findById(id: Int): Chain?

    suspend fun removeById(id: Int)

    suspend fun deleteById(id: Int)

    suspend fun getAll(): List<Chain>

    /**
     * Gives a PagingSource keyed by Int, so one shop's chains can be read page by page.
     */
    fun loadByShopId(shopId: Int): PagingSource<Int, Chain>

    suspend fun countByShopId(shopId: Int): Int

    /**
     * Unlike the other reads here, this is neither suspend nor a Flow.
     */
    fun hasChains(): Boolean

    fun observeAll(shopId: Int): Flow<List<Chain>>
}
