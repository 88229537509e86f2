/*
 * Connects ShopsInteractor.loadCityChains to AbsPagingSource for one fixed city, with no page
 * limit. The base class keeps the first load's size for every page and ends loading when the
 * server names no next page.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources.shop

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.BaseShopChainResponse
import ua.com.wl.dlp.data.api.responses.shop.chain.BaseChainResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource

/** The chains of the city [cityId] with their shops there, a server page at a time. */
class CityChainsPagingSource(
    private val cityId: Int,
    private val interactor: ShopsInteractor
) : AbsPagingSource<BaseChainResponse<BaseShopChainResponse>>() {

    /**
     * The interactor sends cityId as both the chain city and the shop city.
     */
    override suspend fun fetchPage(
        page: Int,
        pageSize: Int
    ): Result<PagedResponse<BaseChainResponse<BaseShopChainResponse>>?> =
        interactor.loadCityChains(cityId = cityId, pageNumber = page, countPerPage = pageSize)
}
