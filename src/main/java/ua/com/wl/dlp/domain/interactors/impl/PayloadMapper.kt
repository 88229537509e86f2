/*
 * Unwraps the paged offer list from its data wrapper for result mapping.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse

internal object PayloadMapper : (DataResponse<PagedResponse<BaseOfferResponse>>?) -> PagedResponse<BaseOfferResponse>? {

    override fun invoke(
        response: DataResponse<PagedResponse<BaseOfferResponse>>?
    ): PagedResponse<BaseOfferResponse>? = response?.payload
}
