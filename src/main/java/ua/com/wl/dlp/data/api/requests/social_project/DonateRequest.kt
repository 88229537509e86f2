package ua.com.wl.dlp.data.api.requests.social_project

import com.google.gson.annotations.SerializedName

/** The bonuses given to a social project. */
data class DonateRequest(
    @SerializedName("amount")
    val amount: Long
)
