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
    val bonusesBalance: Long?
)
