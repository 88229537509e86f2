package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.requests.auth.DeviceInfoRequest
import ua.com.wl.dlp.data.api.responses.BaseResponse

/** Sends the app version as device info. */
internal fun AuthInteractorImpl.deviceInfoCall(
    appVersion: String?
): suspend () -> Response<BaseResponse> = {
    authApi.deviceInfo(DeviceInfoRequest(appVersion))
}
