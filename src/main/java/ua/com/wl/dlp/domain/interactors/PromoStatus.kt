/*
 * Both value strings equal the constant names.
 */
package ua.com.wl.dlp.domain.interactors

/** The promotions of a list: running or over; [value] is what the API's status takes. */
enum class PromoStatus(val value: String) {
    ACTIVE("ACTIVE"),
    FINISHED("FINISHED")
}
