/*
 * Suspending fetch of the paged rank list for one locale from the interactor's version-two
 * consumer API, returning the raw Retrofit response.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse

internal class RanksFetcher(

    private val interactor: ConsumerInteractorImpl,

    private val locale: String

) : suspend () -> Response<PagedResponse<RankResponse>> {

    override suspend fun invoke() = interactor.consumerApiV2.getRanks(locale)

}
