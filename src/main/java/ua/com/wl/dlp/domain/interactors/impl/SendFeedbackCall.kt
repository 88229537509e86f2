/*
 * Posts a feedback request through the version-1 consumer API and returns the raw Retrofit
 * response without checking its status or body.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.ConsumerApiV1
import ua.com.wl.dlp.data.api.requests.consumer.feedback.FeedbackRequest
import ua.com.wl.dlp.data.api.responses.consumer.feedback.FeedbackResponse

internal suspend fun sendFeedback(
        consumerApiV1: ConsumerApiV1,
        request: FeedbackRequest
): Response<FeedbackResponse> = consumerApiV1.sendFeedback(request)
