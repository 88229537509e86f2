package ua.com.wl.dlp.data.api.responses.embedded.history.transactions

import com.google.gson.annotations.SerializedName

/**
 * The consumer's balances after an operation that changed them (bonuses for viewing an article or
 * an offer), under the profile's keys: the money balance as the server writes it (e.g. "12.50"),
 * the bonuses as a whole number.
 */
data class BalanceChangeResponse(
    @SerializedName("balance_money")
    val moneyBalance: String?,
    @SerializedName("balance")
    val bonusesBalance: Long?,
    /** What the bonuses were for (collecting an offer's bonuses names the offer). */
    @SerializedName("detail")
    val detail: BalanceChangeDetail? = null
)

/** What a balance change was for: the offer viewed. */
data class BalanceChangeDetail(
    @SerializedName("offer")
    val offerDetails: BalanceChangeOffer?
)

/** The offer whose viewing earned the bonuses. */
data class BalanceChangeOffer(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)
