/*
 * Holds the v1 call that removes an offer from favourites, sent only when invoked.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.BaseResponse

internal class RemoveOfferFromFavouriteRequest(
    private val interactor: OffersInteractorImpl,
    private val offerId: Int
) : suspend () -> Response<BaseResponse> {
    override suspend fun invoke(): Response<BaseResponse> = interactor.offersApiV1.removeFavoriteOffer(offerId)
}
