/*
 * Wraps one invite-code activation as a suspend function object: invoking it sends the stored
 * request through impl's consumer API v2 client and returns the raw response.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.requests.consumer.referral.InviteRequest
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.InviteResponse

internal class ActivateInviteCodeCall(
    private val impl: ConsumerInteractorImpl,
    private val request: InviteRequest
) : suspend () -> Response<DataResponse<InviteResponse>> {

    override suspend operator fun invoke() = impl.consumerApiV2.activateInviteCode(request)

}
