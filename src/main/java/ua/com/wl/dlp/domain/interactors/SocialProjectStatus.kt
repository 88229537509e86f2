/*
 * Both value strings equal the constant names.
 */
package ua.com.wl.dlp.domain.interactors

/** The projects of a list: still collecting or over; [value] is what the API's status__in takes. */
enum class SocialProjectStatus(val value: String) {
    ACTIVE("ACTIVE"),
    FINISHED("FINISHED")
}
