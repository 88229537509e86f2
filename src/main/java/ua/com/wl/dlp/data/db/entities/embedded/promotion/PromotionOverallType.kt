/*
 * Offer.hasPromotion treats UNDEFINED as no promotion; ALL means both kinds.
 */
package ua.com.wl.dlp.data.db.entities.embedded.promotion

/** Which promotions an offer has: a discount, cash back, both, or none. */
enum class PromotionOverallType {
    ALL,
    DISCOUNT,
    CASH_BACK,
    UNDEFINED
}
