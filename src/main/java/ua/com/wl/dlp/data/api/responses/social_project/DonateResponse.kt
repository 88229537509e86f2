package ua.com.wl.dlp.data.api.responses.social_project

import com.google.gson.annotations.SerializedName

/** A donation made: its [amount], the consumer's [balance] after it and the project's sum. */
data class DonateResponse(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("balance")
    val balance: Long,
    @SerializedName("bonuses")
    val bonuses: Long
)
