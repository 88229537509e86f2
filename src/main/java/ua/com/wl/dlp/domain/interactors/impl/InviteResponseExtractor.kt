/*
 * Stateless mapper that takes the payload out of a data response; a null response yields null
 * instead of throwing.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.InviteResponse

internal object InviteResponseExtractor :
    (DataResponse<InviteResponse>?) -> InviteResponse? {

    override operator fun invoke(response: DataResponse<InviteResponse>?) =
        response?.payload

}
