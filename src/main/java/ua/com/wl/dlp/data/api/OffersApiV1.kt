package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import ua.com.wl.dlp.data.api.responses.BaseResponse

/**
 * Each favourite action is one call on the same offer path, and the HTTP verb alone selects add or
 * remove.
 */
interface OffersApiV1 {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path on
     * the base URL.
     */
    @DELETE(value = "/api/mobile/v1/consumer/favorite-offers/{offer_id}/")
    suspend fun removeFavoriteOffer(@Path(value = "offer_id") offerId: Int): Response<BaseResponse>

    @POST(value = "/api/mobile/v1/consumer/favorite-offers/{offer_id}/")
    suspend fun addFavoriteOffer(@Path(value = "offer_id") offerId: Int): Response<BaseResponse>

}
