package ua.com.wl.dlp.domain.pagination.paging_sources.news

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.impl.NewsFeedInteractorImpl
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource

/**
 * Null city or shop ids are passed on as null; the same filters apply to every page
 * this source loads.
 */
class NewsFeedPagingSource(
    pagesCount: Int,
    private val cityId: Int?,
    private val shopId: Int?,
    useCase: NewsFeedInteractorImpl,
) : AbsPagingSource<BaseArticleResponse>(
    pagesCount = pagesCount
) {

    private val interactor: NewsFeedInteractor = useCase

    /**
     * Only page and pageSize change between calls; both ids stay fixed for the life of the source.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<BaseArticleResponse>?> =
        interactor.loadNews(
            cityId = cityId,
            shopId = shopId,
            pageNumber = page,
            countPerPage = pageSize
        )
}
