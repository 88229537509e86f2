/*
 * Loads shops page by page straight from ShopsApiV2, using the given UseCase only to run each call
 * and map its errors. The filters are fixed when the source is made, so new filters need a new
 * source.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources.shop

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ua.com.wl.dlp.data.api.ShopsApiV2
import ua.com.wl.dlp.data.api.responses.shop.toShop
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.UseCase

/**
 * The shops that the server finds for the filters (city, chain, pending, name or address
 * containing [query]), a server page at a time, measured from [geoPosition] when it is known;
 * every page has [pageSize] shops, the first too, so the page numbers stay the server's.
 */
class SearchShopsPagingSource(
    private val useCase: UseCase,
    private val shopsApi: ShopsApiV2,
    private val cityId: Int?,
    private val chainId: Int?,
    private val isPending: Boolean?,
    private val query: String?,
    private val geoPosition: String?,
    private val pageSize: Int
) : PagingSource<Int, Shop>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Shop> {
        // params.loadSize is ignored and the constructor's pageSize is always sent.
        val page = params.key ?: 1
        // The argument after pageSize is always sent as null.
        return useCase.callApi(apiCall = {
            shopsApi.getShops(cityId, chainId, isPending, page, pageSize, null, query, geoPosition)
        }).fold(
            onSuccess = { response ->
                val shops = response?.payload
                LoadResult.Page(
                    data = shops?.items.orEmpty().map { it.toShop() },
                    prevKey = null,
                    nextKey = shops?.nextPageNumber
                )
            },
            onFailure = { LoadResult.Error(it) }
        )
    }

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, Shop>): Int? = null
}
