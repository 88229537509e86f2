package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** The app version that the consumer's device runs. */
class DeviceInfoRequest(
    @SerializedName("app_version") val appVersion: String?
)
