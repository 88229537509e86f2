package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse

/** The cities that the business works in, a page at a time. */
interface CitiesApiV2 {

    /** A null [query] lists every city; otherwise the cities whose name contains it. */
    @GET(value = "/api/mobile/v2/city/")
    suspend fun getCities(
        @Query(value = "page") page: Int?,
        @Query(value = "page_size") pageSize: Int?,
        @Query(value = "query") query: String?
    ): Response<DataResponse<PagedResponse<CityResponse>>>
}
