/*
 * Reads the SignResponse payload from a DataResponse, yielding null if either the response or its
 * payload is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.SignResponse

// Sign in result extraction
internal object SignInExtractor : (DataResponse<SignResponse>?) -> SignResponse? {

    override fun invoke(dataResponse: DataResponse<SignResponse>?): SignResponse? = dataResponse?.payload
}
