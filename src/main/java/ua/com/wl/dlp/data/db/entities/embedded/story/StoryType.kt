/*
 * Maps each story kind to the text key that Story uses as its id.
 */
package ua.com.wl.dlp.data.db.entities.embedded.story

/**
 * The kinds of stories that the app keeps for the consumer; [value] is the stored story's id (one
 * story of each kind).
 */
enum class StoryType(val value: String) {
    WELCOME_TO_APP("welcome_to_app"),
    HAPPY_BIRTHDAY("happy_birthday"),
    NEW_RANK("new_rank"),
    YOUR_FRIEND_IS_WITH_YOU("your_friend_is_with_you"),
    NO_QR_CODES("no_qr_codes");

    /**
     * of matches on value, not on the constant name, and gives null for null or unknown text; for
     * example, of("new_rank") is NEW_RANK.
     */
    companion object {
        /** The kind whose [value] is [value], or null. */
        fun of(value: String?): StoryType? = entries.firstOrNull { it.value == value }
    }
}
