package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** Asks the server to send a new code to the phone. */
class CodeRequest(
    @SerializedName("mobile_phone") val phone: String
)
