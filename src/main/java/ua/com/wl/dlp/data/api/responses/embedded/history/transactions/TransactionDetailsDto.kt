/*
 * Gson fills this class. cashSum is a non-null Double, so an absent key reads as 0.0, while amount
 * and every nested object stay null when absent. OperationTypeEnum is matched by constant name, so
 * an operation type missing from the enum leaves operationType null. The two getters only return
 * rank and charity unchanged, so they can be null exactly when those fields are.
 */
package ua.com.wl.dlp.data.api.responses.embedded.history.transactions

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum

/**
 * What a balance change was for: the operation, its amount in bonuses and the one object that it
 * names (the rank reached, the charity given to, the order, the article or offer viewed, the shop).
 */
data class TransactionDetailsDto(
    @SerializedName("operation_type")
    val operationType: OperationTypeEnum?,
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("cash_sum")
    val cashSum: Double,
    @SerializedName("description")
    val description: String?,
    @SerializedName("rank")
    val rank: TransactionRankDto?,
    @SerializedName("charity")
    val charity: TransactionCharityDto?,
    @SerializedName("order")
    val order: TransactionOrderDto?,
    @SerializedName("article")
    val article: TransactionTitledDto?,
    @SerializedName("offer")
    val offer: TransactionTitledDto?,
    @SerializedName("shop")
    val shop: TransactionShopDto?
) {
    /** The rank of a rank reward, whose screen a tap on it opens. */
    val rankTransactionDetails: TransactionRankDto?
        get() = rank

    /** The social project of a donation, whose screen a tap on it opens. */
    val charityTransactionDetails: TransactionCharityDto?
        get() = charity
}

/**
 * The JSON "id" is read into currentRank, so this number is the rank's id, and it is 0 when the
 * key is absent.
 */
data class TransactionRankDto(
    @SerializedName("id")
    val currentRank: Int,
    @SerializedName("name")
    val name: String?
)

/**
 * The id of the social project that the donation went to.
 */
data class TransactionCharityDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)

/**
 * The order number is kept as text, not as a number.
 */
data class TransactionOrderDto(
    @SerializedName("number")
    val number: String?
)

/** An article or offer, by its title. */
data class TransactionTitledDto(
    @SerializedName("title")
    val title: String?
)

/**
 * Names the shop only, without an id.
 */
data class TransactionShopDto(
    @SerializedName("name")
    val name: String?
)
