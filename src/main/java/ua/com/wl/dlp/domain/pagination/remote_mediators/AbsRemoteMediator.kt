/*
 * Drives a Paging RemoteMediator by page number. load picks the page from the load type, stops at
 * the configured bounds, asks canFetch when the database cache is on, and then fetches through the
 * subclass. Subclasses keep the cursor: APPEND reads it via getNextPage. After each non-empty
 * response the mediator reports either the server's next page number through onNextPage or the end
 * through onNoNextKey.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

@ExperimentalPagingApi
abstract class AbsRemoteMediator<P : PagedResponse<R>, R : Any, V : Any>(
    private val initialPage: Int,
    private val pageLimit: Int = -1,
    private val cacheConfig: CacheConfig = CacheConfig(useDbCache = false)
) : RemoteMediator<Int, V>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, V>): MediatorResult {
        val nextPage = when (loadType) {
            LoadType.REFRESH -> initialPage
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> getNextPage()
        }

        // A pageLimit of -1 means no upper bound. For example, with initialPage 1 and pageLimit 3,
        // page 4 ends pagination while page 3 is still fetched.
        if (nextPage < initialPage || (pageLimit != -1 && pageLimit < nextPage))
            return MediatorResult.Success(true)

        val pageSize = state.config.pageSize
        if (cacheConfig.useDbCache && !canFetch(nextPage, pageSize))
            return MediatorResult.Success(false)

        return fetchPage(nextPage, pageSize).fold(
            onSuccess = { response ->
                when {
                    // An empty page is treated as an error, not as the end, even on REFRESH.
                    response.items.isEmpty() -> MediatorResult.Error(NoElementsException())
                    else -> {
                        val nextPageNumber = response.nextPageNumber
                        if (nextPageNumber == null) {
                            onNoNextKey()
                            MediatorResult.Success(true)
                        } else {
                            onNextPage(nextPageNumber)
                            MediatorResult.Success(false)
                        }
                    }
                }
            },
            onFailure = {
                MediatorResult.Error(it)
            }
        )
    }

    protected open suspend fun canFetch(nextPage: Int, pageSize: Int): Boolean = true

    protected abstract suspend fun fetchPage(page: Int, pageSize: Int): Result<P>

    protected abstract suspend fun onNextPage(nextPage: Int)

    protected abstract suspend fun onNoNextKey()

    protected abstract suspend fun getNextPage(): Int
}
