/*
 * Issues the same referrals page request as fetchReferralsPage, returning the unwrapped Retrofit
 * Response.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse

suspend fun ConsumerInteractorImpl.fetchReferralsPageAgain(
    pageNumber: Int,
    countPerPage: Int
): Response<DataResponse<PagedResponse<ConsumerReferralsResponse>>> {
    // The caller must check isSuccessful, since an error response carries a null body.
    return consumerApiV2.getReferrals(pageNumber, countPerPage)
}
