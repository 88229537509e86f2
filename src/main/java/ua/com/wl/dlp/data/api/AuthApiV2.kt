/*
 * Retrofit declarations for the auth endpoints. Most calls return the full Response, so callers
 * read the status and the DataResponse or BaseResponse envelope themselves. findUser instead
 * returns its list directly, so a non-2xx status there surfaces as a thrown HttpException.
 * findUser's token travels in the query string rather than being added by the client.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.CodeRequest
import ua.com.wl.dlp.data.api.requests.auth.DeviceInfoRequest
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.requests.auth.TokenRequest
import ua.com.wl.dlp.data.api.responses.BaseResponse
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse
import ua.com.wl.dlp.data.api.responses.auth.CardsStatusesResponse
import ua.com.wl.dlp.data.api.responses.auth.ExpertSenderUserResponse
import ua.com.wl.dlp.data.api.responses.auth.IdentificationWayResponse
import ua.com.wl.dlp.data.api.responses.auth.SignResponse
import ua.com.wl.dlp.data.api.responses.auth.TokenResponse

/**
 * The consumer's session: looking a phone up, codes, signing in and up, tokens, signing out.
 * Calls after sign-in carry the access token (added by the HTTP client).
 */
interface AuthApiV2 {

    /**
     * Answers an AuthResponse in the envelope, as requestCode below also does.
     */
    @POST(value = "/api/mobile/v2/auth/")
    suspend fun authenticate(@Body request: AuthRequest): Response<DataResponse<AuthResponse>>

    @POST(value = "/api/mobile/v2/auth/code/")
    suspend fun requestCode(@Body request: CodeRequest): Response<DataResponse<AuthResponse>>

    /**
     * Sign-in and sign-up both answer a SignResponse.
     */
    @POST(value = "/api/mobile/v2/auth/sign-in/")
    suspend fun signIn(@Body request: SignInRequest): Response<DataResponse<SignResponse>>

    @POST(value = "/api/mobile/v2/auth/sign-up/")
    suspend fun signUp(@Body request: SignUpRequest): Response<DataResponse<SignResponse>>

    /**
     * Takes a TokenRequest and answers new tokens. verify below takes the same request type but
     * answers only a Boolean.
     */
    @POST(value = "/api/mobile/v2/auth/token/refresh/")
    suspend fun refreshToken(@Body request: TokenRequest): Response<DataResponse<TokenResponse>>

    @POST(value = "/api/mobile/v2/auth/token/verify/")
    suspend fun verify(@Body request: TokenRequest): Response<DataResponse<Boolean>>

    @POST(value = "/api/mobile/v2/auth/validation-code/")
    suspend fun sendValidationCode(): Response<DataResponse<IdentificationWayResponse>>

    @POST(value = "/api/mobile/v2/auth/cards-status/")
    suspend fun cardsStatus(@Body request: CardsStatusRequest): Response<DataResponse<CardsStatusesResponse>>

    /**
     * Sends no body, and only BaseResponse's status comes back.
     */
    @POST(value = "/api/mobile/v2/auth/sign-out/")
    suspend fun signOut(): Response<BaseResponse>

    /**
     * Declared under the consumer path although it is in this interface, and answered with the
     * bare BaseResponse.
     */
    @POST(value = "/api/mobile/v2/consumer/device-info/")
    suspend fun deviceInfo(@Body request: DeviceInfoRequest): Response<BaseResponse>

    /** The mailing users that the access token's consumer is (a bare list, without the envelope). */
    @GET(value = "/api/mobile/v2/expert-sender/users/")
    suspend fun findUser(@Query("access_token") accessToken: String): List<ExpertSenderUserResponse>

    /** Changes the mailing user's fields (the push token) to [params]. */
    @PATCH(value = "/api/mobile/v2/expert-sender/users/{id}/")
    suspend fun updateExpertSenderUser(@Path("id") id: Int, @Body params: Map<String, String>): Response<BaseResponse>

    @HTTP(method = "DELETE", path = "/api/mobile/v2/consumer/profile/", hasBody = true)
    suspend fun deleteProfile(@Body password: String?): Response<DataResponse<Boolean>>
}
