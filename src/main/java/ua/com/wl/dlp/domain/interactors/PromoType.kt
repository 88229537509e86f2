/*
 * Six kinds: an offer, receipt or category promotion, each one either a discount or cash back;
 * every value string equals its constant's name.
 */
package ua.com.wl.dlp.domain.interactors

/** A promotion's kind as the API's type and type__in filters take it ([value]). */
enum class PromoType(val value: String) {
    OFFER_DISCOUNT("OFFER_DISCOUNT"),
    OFFER_CASH_BACK("OFFER_CASH_BACK"),
    RECEIPT_DISCOUNT("RECEIPT_DISCOUNT"),
    RECEIPT_CASH_BACK("RECEIPT_CASH_BACK"),
    CATEGORY_DISCOUNT("CATEGORY_DISCOUNT"),
    CATEGORY_CASH_BACK("CATEGORY_CASH_BACK")
}
