/*
 * Requests a page of consumer referrals, returned wrapped in a Result.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import ua.com.wl.dlp.domain.Result

/**
 * The request is passed as a lambda, so callApi decides when it runs.
 */
suspend fun ConsumerInteractorImpl.fetchReferralsForScope(
    page: Int,
    countPerPage: Int
): Result<DataResponse<PagedResponse<ConsumerReferralsResponse>>?> =
    callApi({ consumerApiV2.getReferrals(page, countPerPage) }, null)
