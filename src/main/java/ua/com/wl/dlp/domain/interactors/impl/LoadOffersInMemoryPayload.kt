/*
 * Unwraps the paged offers from a data response; a null response or a null payload yields null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse

internal object LoadOffersInMemoryPayload {
    operator fun invoke(
        response: DataResponse<PagedResponse<BaseOfferResponse>>?
    ): PagedResponse<BaseOfferResponse>? = response?.payload
}
