package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** A registered phone with the code that the server sent to it. */
class SignInRequest(
    @SerializedName("mobile_phone") val phone: String,
    @SerializedName("code") val code: String
)
