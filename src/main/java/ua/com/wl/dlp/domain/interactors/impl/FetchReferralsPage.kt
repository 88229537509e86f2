/*
 * Requests one page of consumer referrals and returns the raw Retrofit Response, leaving status
 * and error handling to the caller.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse

suspend fun ConsumerInteractorImpl.fetchReferralsPage(
    pageNumber: Int,
    countPerPage: Int
): Response<DataResponse<PagedResponse<ConsumerReferralsResponse>>> {
    return consumerApiV2.getReferrals(pageNumber, countPerPage)
}
