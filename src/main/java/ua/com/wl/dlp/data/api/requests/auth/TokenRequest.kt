package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** A stored token to verify or, for a refresh, the refresh token. */
class TokenRequest(
    @SerializedName("token") val token: String?
)
