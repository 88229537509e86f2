package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ua.com.wl.dlp.data.api.requests.consumer.feedback.FeedbackRequest
import ua.com.wl.dlp.data.api.responses.consumer.feedback.FeedbackResponse

/**
 * The consumer calls of the API's first version that the app still makes: feedback to the
 * business. Calls carry the access token (added by the HTTP client).
 */
interface ConsumerApiV1 {

    /** Sends the message; the answer is the feedback as the server keeps it, without an envelope. */
    @POST(value = "/api/mobile/v1/consumer/feedback/")
    suspend fun sendFeedback(@Body request: FeedbackRequest): Response<FeedbackResponse>
}
