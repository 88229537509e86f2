/*
 * Unwraps the payload from a business-info API response that may be null, returning null when the
 * response itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.consumer.info.BusinessInfoResponse

internal object BusinessInfoExtractor : (DataResponse<BusinessInfoResponse>?) -> BusinessInfoResponse? {
    
    override fun invoke(response: DataResponse<BusinessInfoResponse>?): BusinessInfoResponse? = response?.payload
    
}
