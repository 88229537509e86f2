/*
 * Fills the city list from the server through the shared remote mediator base, supplying the page
 * fetch and the storage of the next page number. Each query keeps its own next page, so switching
 * searches does not continue another query's paging.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators.shop

import androidx.paging.ExperimentalPagingApi
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.dlp.domain.interactors.internal.CitiesInteractor
import ua.com.wl.dlp.domain.pagination.remote_mediators.AbsRemoteMediator

/**
 * Loads the server's city pages (those matching [query], or all) into the cities table as the
 * cities list scrolls, from [initialPage] on. The next page to load is kept in the paging keys
 * store, under a key of its own for each query.
 */
@ExperimentalPagingApi
class CitiesRemoteMediator(
    private val initialPage: Int,
    private val query: String?,
    private val onlyUpdate: Boolean,
    private val citiesInteractor: CitiesInteractor,
    private val pagingKeysStore: PagingKeysDataStore
) : AbsRemoteMediator<PagedResponse<CityResponse>, CityResponse, City>(initialPage) {

    /**
     * A null query and an empty one both give "cities:"; "kyiv" gives "cities:kyiv".
     */
    private val pageKey: String = PAGE_KEY_PREFIX + query.orEmpty()

    /**
     * query and onlyUpdate go to the interactor unchanged; a null response throws
     * NoElementsException inside map instead of becoming a page.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<CityResponse>> =
        citiesInteractor.loadCities(
            pageNumber = page,
            countPerPage = pageSize,
            query = query,
            onlyUpdate = onlyUpdate
        ).map { it ?: throw NoElementsException() }

    override suspend fun onNextPage(nextPage: Int) = saveNextPage(nextPage)

    /** No page after the last: the next append ends at once. */
    override suspend fun onNoNextKey() = saveNextPage(NO_NEXT_PAGE)

    /**
     * Reads under the same per-query key that onNextPage and onNoNextKey write.
     */
    override suspend fun getNextPage(): Int = pagingKeysStore.nextPage(pageKey, initialPage)

    private suspend fun saveNextPage(page: Int) = pagingKeysStore.saveNextPage(pageKey, page)

    private companion object {
        const val PAGE_KEY_PREFIX = "cities:"
        // Stored like a real page number, under the query's key.
        const val NO_NEXT_PAGE = -1
    }
}
