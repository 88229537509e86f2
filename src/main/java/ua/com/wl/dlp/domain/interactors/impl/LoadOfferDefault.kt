/*
 * Loads an offer by calling loadOffer with offer id 0 and no shop id.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.offer.OfferResponse
import ua.com.wl.dlp.domain.Result

private suspend fun OffersInteractorImpl.loadOfferDefault(): Result<OfferResponse?> {
    return loadOffer(
        offerId = 0,
        shopId = null
    )
}
