/*
 * Builds the favourites page request for offersApiV2, taking the city from loadCityId and the shop
 * and chain ids from the offers source.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.domain.interactors.OffersSource

internal suspend fun OffersInteractorImpl.loadFavouriteOffersRequest(
    offersSource: OffersSource, offersSourceId: Int?, pageNumber: Int, countPerPage: Int,
): Response<DataResponse<PagedResponse<BaseOfferResponse>>> {
    val cityId = loadCityId()
    // The same offersSourceId feeds both shopId and chainId, so offersSource decides which of the
    // two it fills.
    val shopId = offersSource.shopId(offersSourceId)
    val chainId = offersSource.chainId(offersSourceId)
    // Setting favourite to true is the only filter that makes this request differ from the novelty
    // one.
    val favourite = true
    // Filters not passed here keep the API's default values
    return offersApiV2.getOffers(
        cityId, shopId, chainId = chainId, favourite = favourite,
        pageNumber = pageNumber, countPerPage = countPerPage,
    )
}
