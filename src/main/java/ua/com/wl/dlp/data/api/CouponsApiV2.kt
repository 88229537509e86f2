/*
 * Retrofit declarations for the consumer's coupons: a paged list, one coupon by id, and the
 * wallet-link request.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.coupon.CouponWalletResponse

/** The signed-in consumer's coupons. */
interface CouponsApiV2 {

    /**
     * Null paging arguments are left out of the query.
     */
    @GET(value = "/api/mobile/v2/coupons/")
    suspend fun getCoupons(
        @Query(value = "page") page: Int?,
        @Query(value = "page_size") pageSize: Int?
    ): Response<DataResponse<PagedResponse<CouponResponse>>>

    /**
     * Answers the same CouponResponse type as the list items.
     */
    @GET(value = "/api/mobile/v2/coupons/{id}/")
    suspend fun getCoupon(@Path(value = "id") id: Int): Response<DataResponse<CouponResponse>>

    /** The address at which the wallet takes the coupon of [barcode]. */
    @POST(value = "/api/mobile/v2/coupons/{id}/google-wallet/")
    suspend fun addCouponToWallet(
        @Path(value = "id") id: Int,
        @Query(value = "barcode") barcode: String
    ): Response<DataResponse<CouponWalletResponse>>
}
