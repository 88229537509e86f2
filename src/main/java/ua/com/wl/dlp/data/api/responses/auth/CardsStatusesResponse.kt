package ua.com.wl.dlp.data.api.responses.auth

import com.google.gson.annotations.SerializedName

/** The status of each loyalty card asked about, in the order asked. */
class CardsStatusesResponse(
    @SerializedName("cards") val cards: List<CardsStatusResponse>
)
