package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.SignResponse

/**
 * Calls the sign-up endpoint with [params].
 */
internal fun AuthInteractorImpl.signUpCall(
    params: SignUpRequest
): suspend () -> Response<DataResponse<SignResponse>> = {
    authApi.signUp(params)
}
