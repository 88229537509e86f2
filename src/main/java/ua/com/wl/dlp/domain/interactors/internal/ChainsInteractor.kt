/*
 * Declares chain operations: loading one chain for a city, reading or observing a chain by id, and
 * listing chains filtered by city, shops, query and up to two sort keys.
 */
package ua.com.wl.dlp.domain.interactors.internal

import androidx.annotation.RestrictTo
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface ChainsInteractor {

    suspend fun loadChain(
        id: Int,
        cityId: String
    ): UpLoyalResponse<UserShopChain>

    suspend fun getChainDetails(
        id: Int
    ): ShopChain?

    fun observeChain(
        id: Int
    ): Flow<ShopChain?>

    fun hasChains(): Boolean

    /**
     * Gives the whole list as a paged flow, with its own size for the first page.
     */
    fun getPagedChains(
        cityId: Int,
        hasShops: Boolean?,
        query: String?,
        orderBy: ChainOrderBy?,
        secondOrderBy: ChainOrderBy?,
        firstPageSize: Int,
        pageConfig: PagingConfig
    ): Flow<PagingData<UserShopChainUi>>

    /**
     * Gives a single page instead, by default page 1 of 20 with no filters.
     */
    suspend fun getChainsPage(
        cityId: Int? = null,
        hasShops: Boolean? = null,
        query: String? = null,
        orderBy: ChainOrderBy? = null,
        secondOrderBy: ChainOrderBy? = null,
        page: Int = 1,
        pageSize: Int = 20
    ): PaginatedResponse<UserShopChain>
}
