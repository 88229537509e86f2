/*
 * Fetches one offer from offersApiV2 by id, with an optional shop id, and returns the raw Retrofit
 * response for callers to unwrap.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse

internal suspend fun OffersInteractorImpl.requestOffer(
    offerId: Int,
    shopId: Int?
): Response<DataResponse<OfferResponse>?> {
    return offersApiV2.getOffer(offerId, shopId)
}
