package ua.com.wl.dlp.data.api.responses.history.transactions

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.TransactionDetailsDto
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum

/** One change of the consumer's balance: when, in or out, and what it was for. */
data class TransactionResponse(
    @SerializedName("id")
    val id: Int,
    /** ISO date-time, e.g. "2026-12-01T10:15:00". */
    @SerializedName("created_at")
    val date: String,
    @SerializedName("accounting_type")
    val accountingType: AccountingTypeEnum?,
    @SerializedName("transaction_details")
    val transactionDetails: TransactionDetailsDto
)
