/*
 * Retrofit service for charity projects: a filtered, paged list, one project by id, and a
 * donation. List and detail results are wrapped in DataResponse, and the list adds a PagedResponse
 * layer inside it. Any null filter is omitted from the query string.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.requests.social_project.DonateRequest
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.data.api.responses.social_project.DonateResponse
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse

interface SocialProjectsApiV2 {

    /**
     * status__in is passed through as one raw string; this call does not join or format it.
     */
    @GET(value = "/api/mobile/v2/charity/")
    suspend fun getSocialProjects(
        @Query(value = "status__in") status: String?,
        @Query(value = "city") city: Int?,
        @Query(value = "page") page: Int?,
        @Query(value = "page_size") pageSize: Int?
    ): Response<DataResponse<PagedResponse<BaseSocialProjectResponse>>>

    @GET(value = "/api/mobile/v2/charity/{charity_id}/")
    suspend fun getSocialProject(
        @Path(value = "charity_id") id: Int,
    ): Response<DataResponse<SocialProjectResponse>>

    /**
     * The donation details go in the serialized body, while the project id travels only in the
     * path.
     */
    @POST(value = "/api/mobile/v2/charity/{charity_id}/donate/")
    suspend fun donate(
        @Path(value = "charity_id") id: Int,
        @Body requestBody: DonateRequest,
    ): Response<DataResponse<DonateResponse>>

}
