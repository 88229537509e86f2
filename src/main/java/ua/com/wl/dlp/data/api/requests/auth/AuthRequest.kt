package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** First step of authentication: the phone number that the server looks up. */
class AuthRequest(
    @SerializedName("mobile_phone") val phone: String
)
