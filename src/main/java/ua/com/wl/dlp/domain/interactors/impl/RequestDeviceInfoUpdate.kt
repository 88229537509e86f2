/*
 * Sends the given app version to the auth API's device info call.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.requests.auth.DeviceInfoRequest

internal suspend fun ConsumerInteractorImpl.requestDeviceInfoUpdate(
    appVersion: String
) = authApi.deviceInfo(DeviceInfoRequest(appVersion))
