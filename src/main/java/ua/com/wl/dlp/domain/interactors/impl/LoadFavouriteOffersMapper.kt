/*
 * Maps the favourites API envelope to its paged offers payload for loadFavouriteOffers.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse

internal object LoadFavouriteOffersMapper: (
    DataResponse<PagedResponse<BaseOfferResponse>>?
) -> PagedResponse<BaseOfferResponse>? {
    /**
     * A null envelope yields null through the safe call instead of throwing.
     */
    override fun invoke(
        host: DataResponse<PagedResponse<BaseOfferResponse>>?,
    ) = host?.payload
}
