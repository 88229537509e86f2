package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** The loyalty card numbers whose status the server reports. */
class CardsStatusRequest(
    @SerializedName("cards") val cards: List<String>
)
