/*
 * Returns the AuthResponse payload of a DataResponse, or null when the response itself or its
 * payload is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse

// RequestCode result extraction
internal object RequestCodeExtractor : (DataResponse<AuthResponse>?) -> AuthResponse? {

    override fun invoke(dataResponse: DataResponse<AuthResponse>?): AuthResponse? = dataResponse?.payload
}
