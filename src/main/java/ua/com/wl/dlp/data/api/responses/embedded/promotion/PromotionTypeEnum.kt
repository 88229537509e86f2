/*
 * Gson reads the server's text through @SerializedName, and a kind that is not listed becomes
 * null, which is why OrderPromotionDto.type is nullable. Every annotation repeats its constant's
 * name, so a Kotlin rename is safe only if the annotation keeps the original text.
 */
package ua.com.wl.dlp.data.api.responses.embedded.promotion

import com.google.gson.annotations.SerializedName

/** A promotion's kind as the server names it. */
enum class PromotionTypeEnum {
    /**
     * A new kind needs both a constant and its annotation, spelled as the server sends it.
     */
    @SerializedName("OFFER_DISCOUNT") OFFER_DISCOUNT,
    @SerializedName("PRODUCT_DISCOUNT") PRODUCT_DISCOUNT,
    @SerializedName("RECEIPT_DISCOUNT") RECEIPT_DISCOUNT,
    @SerializedName("CATEGORY_DISCOUNT") CATEGORY_DISCOUNT,
    @SerializedName("CATEGORY_TREE_DISCOUNT") CATEGORY_TREE_DISCOUNT,
    @SerializedName("OFFER_CASH_BACK") OFFER_CASH_BACK,
    @SerializedName("PRODUCT_CASH_BACK") PRODUCT_CASH_BACK,
    @SerializedName("RECEIPT_CASH_BACK") RECEIPT_CASH_BACK,
    @SerializedName("CATEGORY_CASH_BACK") CATEGORY_CASH_BACK,
    @SerializedName("CATEGORY_TREE_CASH_BACK") CATEGORY_TREE_CASH_BACK,
    // the kinds by how the amount is given (once, per days, by referral; percent or sum)
    @SerializedName("ONCE_PERCENT_DISCOUNT") ONCE_PERCENT_DISCOUNT,
    @SerializedName("ONCE_NUMERIC_DISCOUNT") ONCE_NUMERIC_DISCOUNT,
    @SerializedName("DAYS_PERCENT_DISCOUNT") DAYS_PERCENT_DISCOUNT,
    @SerializedName("DAYS_NUMERIC_DISCOUNT") DAYS_NUMERIC_DISCOUNT,
    @SerializedName("REFERRAL_PERCENT_DISCOUNT") REFERRAL_PERCENT_DISCOUNT,
    @SerializedName("CASH_BACK") CASH_BACK,
    @SerializedName("ONCE_PERCENT_CASH_BACK") ONCE_PERCENT_CASH_BACK,
    @SerializedName("DAYS_PERCENT_CASH_BACK") DAYS_PERCENT_CASH_BACK,
    @SerializedName("ONCE_NUMERIC_CASH_BACK") ONCE_NUMERIC_CASH_BACK,
    @SerializedName("DAYS_NUMERIC_CASH_BACK") DAYS_NUMERIC_CASH_BACK
}
