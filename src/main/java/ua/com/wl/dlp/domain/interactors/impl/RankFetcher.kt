/*
 * Suspending fetch of a single rank by id and locale from the interactor's version-one consumer
 * API, returning the raw Retrofit response.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse

internal class RankFetcher(

    private val interactor: ConsumerInteractorImpl,

    private val rankId: Int,

    private val locale: String

) : suspend () -> Response<RankResponse> {

    override suspend fun invoke() = interactor.consumerApiV1.getRank(rankId, locale)

}
