/*
 * Retrofit service for listing promotions with optional filters and fetching a single promotion by
 * id. Each filter left null is dropped from the query string.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse

interface PromotionsApiV2 {

    /**
     * type and type__in are separate parameters, so a single type and a list-style filter can be
     * sent independently.
     */
    @GET(value = "/api/mobile/v2/promotion/")
    suspend fun getPromotions(
        @Query(value = "shop") shopId: Int?,
        @Query(value = "offer") offerId: Int?,
        @Query(value = "category") categoryId: Int?,
        @Query(value = "type") promoType: String?,
        @Query(value = "type__in") promoTypeIn: String?,
        @Query(value = "status") promoStatus: String?,
        @Query(value = "overall_type") overallType: String?,
        @Query(value = "order_by") promoOrderBy: String?,
        @Query(value = "page") pageNumber: Int?,
        @Query(value = "page_size") countPerPage: Int?,
    ): Response<DataResponse<PagedResponse<PromotionResponse>>>

    /**
     * This single-item call returns PromotionResponse directly, without the DataResponse wrapper
     * that the list call uses, so callers unwrap the two differently.
     */
    @GET(value = "/api/mobile/v2/promotion/{promo_id}/")
    suspend fun getPromotion(
        @Path(value = "promo_id") promotionId: Int,
    ): Response<PromotionResponse>
}
