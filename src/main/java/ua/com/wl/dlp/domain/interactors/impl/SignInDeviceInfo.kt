package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.BaseResponse

/**
 * Sends the device info only when the sign-in flag is true.
 */
internal fun AuthInteractorImpl.signInDeviceInfo(
    appVersion: String?
): suspend (Boolean) -> Unit = { isOk ->
    if (isOk) {
        // Runs only after a successful sign-in; when the flag is false nothing is sent.
        callApi<BaseResponse>(deviceInfoCall(appVersion), null)
    }
    Unit
}
