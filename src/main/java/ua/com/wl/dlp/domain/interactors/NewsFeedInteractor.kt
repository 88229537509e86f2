/*
 * News access as one-shot suspend loads that return a Result, a paging flow, and a bonus call.
 * Through the EventsConsumer of BalanceEvents, callers can observe the balances that the bonus
 * call produces.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.BalanceChangeResponse
import ua.com.wl.dlp.data.api.responses.news.ArticleResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.BalanceEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsConsumer

/**
 * The news feed (implemented by NewsFeedInteractorImpl): its pages, one article, and the bonuses
 * for viewing one, whose new balances its events tell.
 */
interface NewsFeedInteractor : EventsConsumer<BalanceEvents> {

    /** One page of the articles of the city or the shop (either may be null). */
    suspend fun loadNews(
        cityId: Int?,
        shopId: Int?,
        pageNumber: Int,
        countPerPage: Int
    ): Result<PagedResponse<BaseArticleResponse>?>

    /**
     * The articles page by page from [initialKey], up to page [pagesCount] (-1: every page). A null
     * [cityId] stands for the stored profile's city.
     */
    fun newsPagingData(
        cityId: Int?,
        shopId: Int?,
        pagesCount: Int = -1,
        initialKey: Int = 1,
        config: PagingConfig
    ): Flow<PagingData<BaseArticleResponse>>

    /** Credits the consumer with the article's bonuses for viewing and stores the new balances. */
    suspend fun collectBonusesPerArticleView(articleId: Int): Result<BalanceChangeResponse?>

    /**
     * Gives the full ArticleResponse, where the feed pages give only BaseArticleResponse; a
     * success may still carry null.
     */
    suspend fun loadArticle(articleId: Int): Result<ArticleResponse?>
}
