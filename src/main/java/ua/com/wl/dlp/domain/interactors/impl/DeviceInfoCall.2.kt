package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.requests.auth.DeviceInfoRequest
import ua.com.wl.dlp.data.api.responses.BaseResponse

/**
 * Builds the request inside the lambda, so each invocation sends a fresh request carrying the
 * given app version; nothing is sent until the returned lambda is invoked.
 */
@Suppress("FunctionName")
internal fun DeviceInfoCall(
    interactor: AuthInteractorImpl,
    appVersion: String
): suspend () -> Response<BaseResponse> = {
    val request = DeviceInfoRequest(appVersion)
    interactor.authApi.deviceInfo(request)
}
