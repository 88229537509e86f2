package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/**
 * A new phone with the code that the server sent to it, the consumer's name and city, and the
 * loyalty card to tie to the new account when signing up by card (none: the server issues one).
 */
class SignUpRequest(
    @SerializedName("mobile_phone") val phone: String,
    @SerializedName("code") val code: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("city") val cityId: Int?,
    @SerializedName("card_number") val cardNumber: String? = null
)
