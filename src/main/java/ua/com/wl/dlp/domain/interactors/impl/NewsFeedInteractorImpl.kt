/*
 * Implements the news feed interactor: it fetches single news pages and articles, builds a paged
 * news flow, and claims bonuses for viewing an article. Each API call goes through callApi from
 * UseCase, and its result is narrowed to the response payload. A bonus claim passes its balance
 * change to a BalanceAssistant. That assistant's event handler publishes balance events to this
 * class's subscribers through a buffered publisher and broadcasts bonus balances. The interactor
 * is itself the event source, because eventFlow and collect both delegate to that publisher.
 */
package ua.com.wl.dlp.domain.interactors.impl

import android.content.Context
import androidx.core.os.bundleOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import ua.com.wl.dlp.data.api.NewsFeedApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.BalanceChangeResponse
import ua.com.wl.dlp.data.api.responses.news.ArticleResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.events.BalanceEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.BufferedBroadcastPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.BalanceAssistant
import ua.com.wl.dlp.domain.pagination.paging_sources.news.NewsFeedPagingSource
import ua.com.wl.dlp.utils.sendBroadcast

class NewsFeedInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val context: Context,
    private val newsFeedApi: NewsFeedApiV2,
    private val database: UployalDatabase,
) : UseCase(errorsMapper), NewsFeedInteractor, EventsPublisher<BalanceEvents> {

    companion object {
        private const val ACTION_BONUSES_BALANCE = "ua.com.wl.dlp.BONUSES_BALANCE"
        private const val EXTRA_BONUSES_BALANCE = "DLP_BONUSES_BALANCE_VALUE"
    }

    /**
     * Shared by eventFlow, collect and the balance assistant's handler, so collectors receive the
     * same events that the handler publishes.
     */
    private val eventsPublisher = BufferedBroadcastPublisher<BalanceEvents>()
    override val eventFlow
        get() = eventsPublisher.eventFlow

    override suspend fun collect(collector: FlowCollector<BalanceEvents>) =
        eventsPublisher.collect(collector)

    // Publishes balance events and always broadcasts the new bonuses balance, even if publishing fails
    private val balanceAssistant = BalanceAssistant(database, eventHandler = { balanceEvent ->
        try {
            eventsPublisher.publish(balanceEvent)
        } finally {
            // Other balance event types are only published. The broadcast carries the bonuses
            // balance under EXTRA_BONUSES_BALANCE with the action ACTION_BONUSES_BALANCE.
            if (balanceEvent is BalanceEvents.BonusesBalanceEvent) {
                context.sendBroadcast(
                    action = ACTION_BONUSES_BALANCE,
                    bundleOf(EXTRA_BONUSES_BALANCE to balanceEvent.balance)
                )
            }
        }
    })

    override suspend fun loadNews(
        cityId: Int?,
        shopId: Int?,
        pageNumber: Int,
        countPerPage: Int
    ): Result<PagedResponse<BaseArticleResponse>?> {
        // The payload is null when the wrapped response is null, so a successful result can still
        // carry no page.
        return callApi(apiCall = {
            newsFeedApi.getNews(
                cityId = cityId,
                shopId = shopId,
                pageNumber = pageNumber,
                countPerPage = countPerPage
            )
        }).map { it?.payload }
    }

    override fun newsPagingData(
        cityId: Int?,
        shopId: Int?,
        pagesCount: Int,
        initialKey: Int,
        config: PagingConfig
    ): Flow<PagingData<BaseArticleResponse>> {
        // Falls back to the city stored in the consumer profile
        val actualCityId = cityId ?: runBlocking {
            // Resolved once when the flow is built, and it blocks the calling thread while it
            // runs. Every paging source the factory creates reuses this city id, which stays null
            // when no profile is stored.
            database.withTransaction {
                database.consumerDao().getProfile()?.cityId
            }
        }
        // The factory creates a new NewsFeedPagingSource on each call and gives it this interactor
        // as its use case, along with the page limit and filters.
        return Pager(
            initialKey = initialKey,
            config = config,
            pagingSourceFactory = {
                NewsFeedPagingSource(
                    pagesCount = pagesCount,
                    cityId = actualCityId,
                    shopId = shopId,
                    useCase = this@NewsFeedInteractorImpl
                )
            },
        ).flow
    }

    override suspend fun collectBonusesPerArticleView(articleId: Int): Result<BalanceChangeResponse?> {
        // Balance processing runs only on success with a non-null payload, so a failed call or
        // empty body leaves the balance untouched here.
        return callApi(apiCall = {
            newsFeedApi.collectBonusesPerArticleView(articleId = articleId)
        }).map { it?.payload }.onSuccessSuspend { balanceChangeResponse ->
            balanceChangeResponse?.let { balanceAssistant.processBalanceChangeResponse(it) }
        }
    }

    override suspend fun loadArticle(articleId: Int): Result<ArticleResponse?> {
        return callApi(apiCall = { newsFeedApi.getArticle(articleId = articleId) }).map { it?.payload }
    }
}
