/*
 * No @SerializedName is used, so Gson matches the server's text against these constant names
 * exactly. Renaming a constant, or receiving an operation that is not listed, leaves
 * TransactionDetailsDto.operationType null. New operations must be added with the server's exact
 * spelling, and since the existing comment ties the history row's branches to this order, they
 * belong at the end.
 */
package ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types

/**
 * The operations that change a consumer's balance, in the order of the history row's title and
 * icon branches (AttrsTransactionsHistory's switch map gives each its branch).
 */
enum class OperationTypeEnum {
    BALANCE_TRANSFER,
    REFSYS_CAMPAIGN_BONUSES,
    RANK_REWARD,
    DONATION,
    SHOP_REWARD,
    BIRTHDAY_REWARD,
    SYSTEM_GIFT,
    PAYMENT,
    REFSYS_SHOP_FOLLOWER_REWARD,
    NEWS_ITEM_VIEW,
    OFFER_VIEW,
    OFFER_SHARE,
    NEWS_ITEM_SHARE,
    CASH_BACK,
    CANCELLATION,
    CASH_CHANGE,
    REGISTRATION,
    PROVIDE_PERSONAL_FIRST_NAME,
    PROVIDE_PERSONAL_PATRONYMIC,
    PROVIDE_PERSONAL_LAST_NAME,
    PROVIDE_PERSONAL_EMAIL,
    PROVIDE_PERSONAL_MOBILE_PHONE,
    PROVIDE_PERSONAL_ADDRESS,
    PROVIDE_PERSONAL_BIRTH_DATE,
    PROVIDE_PERSONAL_IS_MARRIED,
    PROVIDE_PERSONAL_GENDER,
    REFSYS_LEADER_REWARD,
    REFSYS_LEADER_REGULAR_REWARD,
    REFSYS_FOLLOWER_REWARD,
    GIFT,
    REFILL,
    EXCLUSIVE_CASH_BACK
}
