/*
 * The value strings equal the constant names and go into the request filter.
 */
package ua.com.wl.dlp.domain.interactors

/** Discounts or cash back of any kind; [value] is what the API's overall_type takes. */
enum class PromoOverallType(val value: String) {
    DISCOUNT("DISCOUNT"),
    CASH_BACK("CASH_BACK")
}
