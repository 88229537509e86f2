/*
 * Lists the kinds of push notification as constants, each carrying a value string.
 */
package ua.com.wl.dlp.data.db.entities.embedded.history.notifications

/**
 * Each value string is the same text as its constant's name.
 */
enum class PushType(val value: String) {
    TEXT("TEXT"),
    SHOP("SHOP"),
    RANK("RANK"),
    OFFER("OFFER"),
    ORDER("ORDER"),
    COUPON("COUPON"),
    ARTICLE("ARTICLE"),
    BOOKING("BOOKING"),
    PROMOTION("PROMOTION"),
    PRE_ORDER("PRE_ORDER"),
    CHARITY("CHARITY"),
    SHOP_REWARD("SHOP_REWARD"),
    BONUSES_REWARD("BONUSES_REWARD"),
    BIRTHDAY_REWARD("BIRTHDAY_REWARD"),
    CASH_BACK_ACCRUED("CASH_BACK_ACCRUED"),
    FRIEND_INVITATION("FRIEND_INVITATION"),
    CAMPAIGN_REF_SYS_BONUSES("CAMPAIGN_REF_SYS_BONUSES")
}
