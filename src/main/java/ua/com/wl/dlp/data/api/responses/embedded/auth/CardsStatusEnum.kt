package ua.com.wl.dlp.data.api.responses.embedded.auth

import com.google.gson.annotations.SerializedName

/** What the server knows of a loyalty card number. */
enum class CardsStatusEnum {
    /** Issued and not yet tied to a consumer: it can sign up. */
    @SerializedName("FREE")
    FREE,

    /** Already tied to a consumer. */
    @SerializedName("REGISTERED")
    REGISTERED,

    /** Not a card of this business. */
    @SerializedName("NOT_FOUND")
    NOT_FOUND
}
