/*
 * Returns the paged offers payload of a response, or null when the response is null;
 * LoadOffersInMemory uses it as a map transform.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse

internal fun extractOffers(
    response: DataResponse<PagedResponse<BaseOfferResponse>>?
): PagedResponse<BaseOfferResponse>? {
    return response?.payload
}
