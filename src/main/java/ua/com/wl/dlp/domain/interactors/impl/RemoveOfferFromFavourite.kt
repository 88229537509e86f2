/*
 * Removes an offer from favourites over the API, maps the reply to its ok flag and updates the
 * local favourite state.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.Result

internal suspend fun OffersInteractorImpl.removeOfferFromFavourite(offerId: Int): Result<Boolean?> {
    return callApi(
        RemoveOfferFromFavouriteRequest(this, offerId),
        null
    )
        .map(IsOkMapper)
        .onSuccessSuspend(RemoveOfferFromFavouriteAssistantCall(this, offerId))
}
