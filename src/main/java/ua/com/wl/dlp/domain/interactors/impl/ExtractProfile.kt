/*
 * Unwraps a profile response, giving its payload, or null when the response itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse

internal fun extractProfile(
        dataResponse: DataResponse<ProfileResponse>?
) = dataResponse?.payload
