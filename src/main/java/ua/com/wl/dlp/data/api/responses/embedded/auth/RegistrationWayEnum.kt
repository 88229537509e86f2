/*
 * Gson maps the server's text to these constants, and a value that is not listed reads as null.
 */
package ua.com.wl.dlp.data.api.responses.embedded.auth

import com.google.gson.annotations.SerializedName

/** How a consumer signs up: by phone number alone, or with a loyalty card. */
enum class RegistrationWayEnum {
    @SerializedName("PHONE")
    PHONE,

    @SerializedName("LOYALTY_CARD")
    LOYALTY_CARD
}
