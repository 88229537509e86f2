package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse
import ua.com.wl.dlp.domain.Result

/**
 * Loads the offer [offerId] as sold in the shop [shopId] (any shop when null) and stores it; gives
 * the server's offer.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun OffersInteractorImpl.loadOffer(offerId: Int, shopId: Int?): Result<OfferResponse?> =
    callApi { requestOffer(offerId, shopId) as Response<DataResponse<OfferResponse>> }
        .map { extractOffer(it) }
        .onSuccessSuspend { processLoadedOffer(it) }
