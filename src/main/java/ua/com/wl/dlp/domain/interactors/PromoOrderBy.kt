/*
 * Each sort choice pairs a field, percent or end_date, with a direction set by the leading minus.
 */
package ua.com.wl.dlp.domain.interactors

/** The order of a promotions list; [value] is what the API's order_by takes ("-": descending). */
enum class PromoOrderBy(val value: String) {
    PERCENT_ASC("percent"),
    PERCENT_DESC("-percent"),
    DATE_ASC("end_date"),
    DATE_DESC("-end_date")
}
