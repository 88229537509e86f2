/*
 * Retrofit declarations for the consumer's own endpoints. Most answers come in the DataResponse
 * envelope, but getRanks returns a bare PagedResponse, so its caller unwraps it differently. The
 * profile read and the PATCH share a path and both answer a full ProfileResponse. Referral pages,
 * unlike booking and coupon pages, require both a page number and a page size.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest
import ua.com.wl.dlp.data.api.requests.consumer.referral.InviteRequest
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.info.BusinessInfoResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.QrCodeResponse
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.InviteResponse

/**
 * The signed-in consumer's own data: the profile, the QR code, the ranks, the business info and the
 * invite code. Every call carries the access token (added by the HTTP client).
 */
interface ConsumerApiV2 {

    /**
     * The same path and response type as updateProfile below.
     */
    @GET(value = "/api/mobile/v2/consumer/profile/")
    suspend fun getProfile(): Response<DataResponse<ProfileResponse>>

    /** Changes the fields that the request gives (the others stay); answers the whole profile. */
    @PATCH(value = "/api/mobile/v2/consumer/profile/")
    suspend fun updateProfile(@Body request: ProfileRequest): Response<DataResponse<ProfileResponse>>

    /**
     * Answered in the same envelope as the profile; nothing here keeps the code between calls.
     */
    @GET(value = "/api/mobile/v2/consumer/qr-code/")
    suspend fun getQrCode(): Response<DataResponse<QrCodeResponse>>

    /**
     * The programme's ranks in order, each as the consumer stands with it, texts in [locale]'s
     * language: one page, not in the envelope.
     */
    @GET(value = "/api/mobile/v2/consumer/ranks/")
    suspend fun getRanks(@Query(value = "locale") locale: String): Response<PagedResponse<RankResponse>>

    /**
     * Takes no arguments, and its answer comes in the usual envelope.
     */
    @GET(value = "/api/mobile/v2/consumer/business-info/")
    suspend fun getBusinessInfo(): Response<DataResponse<BusinessInfoResponse>>

    /** Joins the programme by another consumer's invitation (their referral code). */
    @POST(value = "/api/mobile/v2/consumer/invite/")
    suspend fun activateInviteCode(@Body request: InviteRequest): Response<DataResponse<InviteResponse>>

    /** The consumers who joined by this consumer's referral code, a page at a time. */
    @GET(value = "/api/mobile/v2/consumer/referrals/")
    suspend fun getReferrals(
        @Query(value = "page") page: Int,
        @Query(value = "page_size") countPerPage: Int
    ): Response<DataResponse<PagedResponse<ConsumerReferralsResponse>>>
}
