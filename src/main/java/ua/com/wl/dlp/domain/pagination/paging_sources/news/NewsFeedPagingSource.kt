package ua.com.wl.dlp.domain.pagination.paging_sources.news

import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.impl.NewsFeedInteractorImpl
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource

/**
 * Null category or subcategory ids are passed on as null; the same filters apply to every page
 * this source loads.
 */
class NewsFeedPagingSource(
    initialPage: Int,
    private val categoryId: Int?,
    private val subcategoryId: Int?,
    interactor: NewsFeedInteractorImpl,
) : AbsPagingSource<BaseArticleResponse>(
    initialPage = initialPage
) {

    private val interactor: NewsFeedInteractor = interactor

    /**
     * Only page and pageSize change between calls; both ids stay fixed for the life of the source.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Result<BaseArticleResponse> =
        interactor.loadNews(
            categoryId = categoryId,
            subcategoryId = subcategoryId,
            page = page,
            pageSize = pageSize
        )
}
