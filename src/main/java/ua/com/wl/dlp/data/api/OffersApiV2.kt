/*
 * Retrofit interface for the offers endpoints. Each call suspends and returns a Retrofit Response,
 * so callers must check the status themselves. Lists are paged with page and page_size. Retrofit
 * leaves out any query parameter whose value is null, so a null filter means that filter is not
 * applied. Most answers are wrapped in DataResponse and PagedResponse; the novelty list uses
 * OffersBodyResponse instead.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.BalanceChangeResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse
import ua.com.wl.dlp.data.api.responses.offer.OffersRubricResponse
import ua.com.wl.dlp.domain.interactors.impl.OffersBodyResponse

/** The offers (the menu): pages filtered by city, shop, chain, rubric and flags; one offer; rubrics. */
interface OffersApiV2 {

    /**
     * The optional filters default to null, so a caller names only the ones it needs and passes
     * them as named arguments. Example: getOffers(cityId = 3, shopId = null, pageNumber = 1,
     * countPerPage = 20) sends only city_id, page and page_size.
     */
    @GET(value = "/api/mobile/v2/offers/")
    suspend fun getOffers(
        @Query("city_id") cityId: Int?,
        @Query("shop_id") shopId: Int?,
        @Query("chain_id") chainId: Int? = null,
        @Query("promotion_id") promotionId: Int? = null,
        @Query("rubric_id") rubricId: Int? = null,
        @Query("novelty") novelty: Boolean? = null,
        @Query("favourite") favourite: Boolean? = null,
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int,
    ): Response<DataResponse<PagedResponse<BaseOfferResponse>>>

    /**
     * Unlike getOffers, every filter here has no default and must be passed, even when it is null.
     * A null search_key is left out of the query.
     */
    @GET(value = "/api/mobile/v2/offers/search/")
    suspend fun searchOffers(
        @Query("city_id") cityId: Int?,
        @Query("shop_id") shopId: Int?,
        @Query("chain_id") chainId: Int?,
        @Query("promotion_id") promotionId: Int?,
        @Query("category_id") categoryId: Int?,
        @Query("search_key") searchKey: String?,
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int,
    ): Response<DataResponse<PagedResponse<BaseOfferResponse>>>

    /**
     * The body type is nullable, so a successful Response can still carry a null body, and callers
     * must handle that case.
     */
    @GET(value = "/api/mobile/v2/offers/{offer_id}/")
    suspend fun getOffer(
        @Path(value = "offer_id") offerId: Int,
        @Query("shop_id") shopId: Int?,
    ): Response<DataResponse<OfferResponse>?>

    /** Credits the signed-in consumer with the offer's bonuses for viewing; answers the balances. */
    @POST(value = "/api/mobile/v2/offers/{offer_id}/bonuses/")
    suspend fun fetchBonusesPerOffer(
        @Path(value = "offer_id") offerId: Int,
    ): Response<DataResponse<BalanceChangeResponse>>

    /**
     * Here page_size comes before page, the opposite of the other methods, so a positional call
     * must follow this order. The answer is not paged through PagedResponse.
     */
    @GET(value = "/api/mobile/v2/offers/novelty/")
    suspend fun getAllOffersNovelty(
        @Query("city_id") cityId: Int?, @Query("page_size") pageSize: Int, @Query("page") page: Int
    ): Response<OffersBodyResponse<List<BaseOfferResponse>>>

    /**
     * The shop id is part of the path and cannot be left out. The locale is always sent, because
     * it is a non-null String.
     */
    @GET(value = "/api/mobile/v2/shop/{shop_id}/rubrics/")
    suspend fun getRubrics(
        @Path(value = "shop_id") shopId: Int,
        @Query("locale") locale: String,
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int,
    ): Response<DataResponse<PagedResponse<OffersRubricResponse>>>
}
