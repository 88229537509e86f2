/*
 * Wraps a token request in a suspend lambda, so the call to the interactor's auth API runs only
 * when that lambda is invoked, not when it is built.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.requests.auth.TokenRequest
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.TokenResponse

@Suppress("FunctionName")
private fun TokenCall(
    interactor: AuthInteractorImpl,
    request: TokenRequest
): suspend () -> Response<DataResponse<TokenResponse>> = {
    interactor.authApi.token(request)
}
