/*
 * Either of two values; a profile may also hold no gender at all.
 */
package ua.com.wl.dlp.data.db.entities.embedded.consumer.profile

/** The consumer's gender as the profile keeps it (stored by its name). */
enum class Gender {
    MALE,
    FEMALE
}
