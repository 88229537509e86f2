package ua.com.wl.dlp.data.api.responses.embedded.promotion

import com.google.gson.annotations.SerializedName

/** A promotion's kind as the server names it. */
enum class PromotionTypeEnum {
    @SerializedName("OFFER_DISCOUNT") OFFER_DISCOUNT,
    @SerializedName("PRODUCT_DISCOUNT") PRODUCT_DISCOUNT,
    @SerializedName("RECEIPT_DISCOUNT") RECEIPT_DISCOUNT,
    @SerializedName("CATEGORY_DISCOUNT") CATEGORY_DISCOUNT,
    @SerializedName("CATEGORY_TREE_DISCOUNT") CATEGORY_TREE_DISCOUNT,
    @SerializedName("OFFER_CASH_BACK") OFFER_CASH_BACK,
    @SerializedName("PRODUCT_CASH_BACK") PRODUCT_CASH_BACK,
    @SerializedName("RECEIPT_CASH_BACK") RECEIPT_CASH_BACK,
    @SerializedName("CATEGORY_CASH_BACK") CATEGORY_CASH_BACK,
    @SerializedName("CATEGORY_TREE_CASH_BACK") CATEGORY_TREE_CASH_BACK
}
