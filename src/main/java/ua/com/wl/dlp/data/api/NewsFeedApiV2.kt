/*
 * Retrofit interface for the news endpoints. Every call is a suspend function that returns a
 * Retrofit Response, so an HTTP error status comes back as a Response for the caller to check
 * through isSuccessful and errorBody, not as an exception. The feed is paged by page number and
 * page size, and each body is wrapped in DataResponse.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.BalanceChangeResponse
import ua.com.wl.dlp.data.api.responses.news.ArticleResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse

/** The business's news: the feed a page at a time, one article, and bonuses for reading one. */
interface NewsFeedApiV2 {

    /** The articles of a city or of a shop (a null filter is not sent). */
    @GET(value = "/api/mobile/v2/news/")
    suspend fun getNews(
        @Query(value = "city_id") cityId: Int?,
        @Query(value = "shop_id") shopId: Int?,
        @Query(value = "page") pageNumber: Int,
        @Query(value = "page_size") countPerPage: Int
    ): Response<DataResponse<PagedResponse<BaseArticleResponse>>>

    /**
     * The article id goes into the URL path, so it is always required. The answer is a single
     * ArticleResponse, which holds more than the feed's BaseArticleResponse rows.
     */
    @GET(value = "/api/mobile/v2/news/{article_id}/")
    suspend fun getArticle(
        @Path(value = "article_id") articleId: Int
    ): Response<DataResponse<ArticleResponse>>

    /** Credits the signed-in consumer with the article's bonuses for viewing; answers the balances. */
    @POST(value = "/api/mobile/v2/news/{article_id}/bonuses/")
    suspend fun collectBonusesPerArticleView(
        @Path(value = "article_id") articleId: Int
    ): Response<DataResponse<BalanceChangeResponse>>
}
