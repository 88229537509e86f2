/*
 * Ten kinds: one discount kind and one cash-back kind for each of five targets, with the
 * category-tree kinds beside the plain category ones.
 */
package ua.com.wl.dlp.data.db.entities.embedded.promotion

/** A promotion's kind as stored: a discount or cash back, on an offer, product, receipt or category. */
enum class PromotionType {
    OFFER_DISCOUNT,
    PRODUCT_DISCOUNT,
    RECEIPT_DISCOUNT,
    CATEGORY_DISCOUNT,
    CATEGORY_TREE_DISCOUNT,
    OFFER_CASH_BACK,
    PRODUCT_CASH_BACK,
    RECEIPT_CASH_BACK,
    CATEGORY_CASH_BACK,
    CATEGORY_TREE_CASH_BACK
}
