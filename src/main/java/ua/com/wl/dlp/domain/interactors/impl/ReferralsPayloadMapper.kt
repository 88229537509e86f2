/*
 * Extracts the paged payload from a referrals DataResponse, passing null through when no response
 * is present.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse

internal val ReferralsPayloadMapper:
    (DataResponse<PagedResponse<ConsumerReferralsResponse>>?) -> PagedResponse<ConsumerReferralsResponse>? =
    { it?.payload }
