/*
 * Retrofit service for the v1 offer endpoints: favourite toggling, novelty lists, single offer
 * lookup, bonus collection, rubric listing and offer search. Every call is a suspend function
 * returning the raw Response, so the caller checks the status and reads the error body itself.
 * Paths begin with a slash, so Retrofit resolves them from the host root and ignores any path in
 * the base URL. A nullable query argument passed as null is left out of the URL entirely.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.BaseResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse
import ua.com.wl.dlp.data.api.responses.offer.OffersRubricResponse
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.impl.BonusesCollectResponse
import ua.com.wl.dlp.domain.interactors.impl.BonusesType
import ua.com.wl.dlp.domain.interactors.impl.OffersBodyResponse

interface OffersApiV1 {

    /**
     * Adding and removing a favourite hit the same path; only the HTTP method, DELETE here and
     * POST below, selects the action.
     */
    @DELETE(value = "/api/mobile/v1/consumer/favorite-offers/{offer_id}/")
    suspend fun removeFavoriteOffer(@Path(value = "offer_id") offerId: Int): Response<BaseResponse>

    @POST(value = "/api/mobile/v1/consumer/favorite-offers/{offer_id}/")
    suspend fun addFavoriteOffer(@Path(value = "offer_id") offerId: Int): Response<BaseResponse>

    /**
     * The two novelty lists differ only in their path segment, ups or partners; both page through
     * results with page and page_size.
     */
    @GET(value = "/api/mobile/v1/offers/ups/novelty/")
    suspend fun getUpsNovelty(
        @Query("city_id") cityId: Int?, @Query("page_size") pageSize: Int, @Query("page") page: Int
    ): Response<OffersBodyResponse<List<BaseOfferResponse>>>

    @GET(value = "/api/mobile/v1/offers/partners/novelty/")
    suspend fun getPartnersNovelty(
        @Query("city_id") cityId: Int?, @Query("page_size") pageSize: Int, @Query("page") page: Int
    ): Response<OffersBodyResponse<List<BaseOfferResponse>>>

    @GET(value = "/api/mobile/v1/offers/{offer_id}/")
    suspend fun getOffer(
        @Path(value = "offer_id") offerId: Int, @Query("city_id") cityId: Int?
    ): Response<OffersBodyResponse<OfferResponse>>

    /**
     * The bonus type travels as a query parameter, not a body, so this POST sends no request body.
     */
    @POST(value = "/api/mobile/v1/offers/{offer_id}/bonuses/")
    suspend fun collectBonuses(
        @Path(value = "offer_id") offerId: Int, @Query("type") type: BonusesType
    ): Response<OffersBodyResponse<BonusesCollectResponse>>

    /**
     * Unlike the other lookups, cityId is required here, so city_id is always sent.
     */
    @GET(value = "/api/mobile/v1/offers/rubrics/")
    suspend fun getRubrics(
        @Query("city_id") cityId: Int, @Query("query") searchTerm: String?,
        @Query("page") page: Int, @Query("page_size") pageSize: Int
    ): Response<OffersBodyResponse<List<OffersRubricResponse>>>

    /**
     * Every filter except source may be null and is then omitted, which leaves the search to the
     * server's defaults for that filter.
     */
    @GET(value = "/api/mobile/v1/offers/search/")
    suspend fun searchOffers(
        @Query("source") source: OffersSource, @Query("city_id") cityId: Int?,
        @Query("rubric_id") rubricId: Int?, @Query("category_id") categoryId: Int?,
        @Query("query") searchTerm: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int
    ): Response<OffersBodyResponse<List<BaseOfferResponse>>>
}
