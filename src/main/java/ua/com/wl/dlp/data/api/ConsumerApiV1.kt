package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.requests.consumer.feedback.FeedbackRequest
import ua.com.wl.dlp.data.api.responses.consumer.feedback.FeedbackResponse
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse

/**
 * The consumer calls of the API's first version that the app still makes: feedback to the
 * business and one rank. Calls carry the access token (added by the HTTP client).
 */
interface ConsumerApiV1 {

    /** Sends the message; the answer is the feedback as the server keeps it, without an envelope. */
    @POST(value = "/api/mobile/v1/consumer/feedback/")
    suspend fun sendFeedback(@Body request: FeedbackRequest): Response<FeedbackResponse>

    /** One rank as the consumer sees it, its texts in [locale]'s language; without an envelope. */
    @GET(value = "/api/mobile/v1/consumer/ranks/{rank_id}/")
    suspend fun getRank(
        @Path(value = "rank_id") rankId: Int,
        @Query(value = "locale") locale: String
    ): Response<RankResponse>
}
