/*
 * Requests one page of favourite offers through callApi, unwraps the page with
 * LoadFavouriteOffersMapper, and on success passes any non-null page to offersAssistant.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination

internal suspend fun OffersInteractorImpl.loadFavouriteOffers(
    offersSource: OffersSource, offersSourceId: Int?, pageNumber: Int, countPerPage: Int,
) = callApi({ loadFavouriteOffersRequest(offersSource, offersSourceId, pageNumber, countPerPage) }, null)
    .map(LoadFavouriteOffersMapper)
    .onSuccess { result ->
        if (result != null)
            // Only a non-null page reaches the assistant, and it is tagged with the FAVOURITES
            // destination.
            offersAssistant.processOffersResponse(null, OffersDestination.FAVOURITES, result)
    }
