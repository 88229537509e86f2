/*
 * Returns the payload of a single-offer response, or null when the response itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse

internal fun extractOffer(response: DataResponse<OfferResponse>?): OfferResponse? {
    return response?.payload
}
