/*
 * Unwraps the profile payload from a data response, giving null when the response itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse

internal object ProfilePayloadMapper : (DataResponse<ProfileResponse>?) -> ProfileResponse? {

    override fun invoke(response: DataResponse<ProfileResponse>?) = response?.payload

}
