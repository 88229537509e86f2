/*
 * Subclasses only supply fetchPage. load picks the page number and size, calls fetchPage, and
 * turns its Result into a Page or an Error. The only state is the page size remembered from the
 * first load.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

/**
 * Pages a list that the server gives by page number: the key is the page, the next key the page
 * that the server's "next" link names. [pagesCount] is the last page to load; -1 means no limit.
 * Every page of one source is asked with the size of its first load, so pages never overlap.
 */
abstract class AbsPagingSource<T : Any>(
    private val pagesCount: Int = -1,
) : PagingSource<Int, T>() {

    /**
     * Set on the first load of this source and never reset.
     */
    private var pageSize: Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: FIRST_PAGE
        // Paging's first load usually asks for more than one page. With a pageSize of 20 and the
        // default initialLoadSize of 60, page 1 is asked with 60 items, and so is every later
        // page. Page 2 then starts at item 61.
        val size = pageSize ?: params.loadSize.also { pageSize = it }
        return fetchPage(page, size).fold(
            onSuccess = { response ->
                // Like the remote mediators, an empty or missing page is a NoElementsException.
                if (response == null || response.items.isEmpty()) {
                    LoadResult.Error(NoElementsException())
                } else {
                    // With pagesCount 3, a next page of 4 becomes null and loading stops after
                    // page 3. With -1 every next page is kept. prevKey is always null, so paging
                    // only moves forward.
                    val nextPage = response.nextPageNumber
                        ?.takeIf { pagesCount == -1 || it <= pagesCount }
                    LoadResult.Page(data = response.items, prevKey = null, nextKey = nextPage)
                }
            },
            onFailure = { LoadResult.Error(it) }
        )
    }

    /** A refresh starts again from the pager's initial key. */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    /**
     * Returns the server page for this number and size. A null response is handled like an empty
     * one.
     */
    protected abstract suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<T>?>

    private companion object {
        const val FIRST_PAGE = 1
    }
}
