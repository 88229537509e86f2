/*
 * Pulls the token payload out of a response, giving null when the response itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.TokenResponse

private val TokenExtractor: (response: DataResponse<TokenResponse>?) -> TokenResponse? =
    { response -> response?.payload }
