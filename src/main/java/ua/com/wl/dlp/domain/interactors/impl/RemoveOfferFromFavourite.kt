package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.Result

/**
 * Maps the API response to its ok flag, then updates the local favourite status only on success.
 */
internal suspend fun OffersInteractorImpl.removeOfferFromFavourite(): Result<Boolean?> {
    return callApi(
        RemoveOfferFromFavouriteRequest(this, 0),
        null
    )
        .map(IsOkMapper)
        .onSuccessSuspend(RemoveOfferFromFavouriteAssistantCall(this, 0))
}
