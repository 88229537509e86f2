/*
 * Unwraps a DataResponse holding a TokenResponse to its payload; a null response or a null payload
 * yields null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.TokenResponse

// RefreshToken result extraction
internal object RefreshTokenExtractor : (DataResponse<TokenResponse>?) -> TokenResponse? {

    override fun invoke(dataResponse: DataResponse<TokenResponse>?): TokenResponse? = dataResponse?.payload
}
