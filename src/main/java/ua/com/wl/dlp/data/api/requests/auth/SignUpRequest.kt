package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** A new phone with the code that the server sent to it, the consumer's name and city. */
class SignUpRequest(
    @SerializedName("mobile_phone") val phone: String,
    @SerializedName("code") val code: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("city") val cityId: Int?
)
