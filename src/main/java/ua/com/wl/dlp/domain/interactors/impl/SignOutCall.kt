package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.BaseResponse

/**
 * Calls the sign-out endpoint.
 */
internal fun AuthInteractorImpl.signOutCall(): suspend () -> Response<BaseResponse> = {
    authApi.signOut()
}
