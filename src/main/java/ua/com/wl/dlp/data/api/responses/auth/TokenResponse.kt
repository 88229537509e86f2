/*
 * Token reply with the same two fields as SignResponse: token and refresh token.
 */
package ua.com.wl.dlp.data.api.responses.auth

import com.google.gson.annotations.SerializedName

data class TokenResponse(
        @SerializedName("token") val token: String,
        @SerializedName("refresh_token") val refreshToken: String
)
