package ua.com.wl.dlp.data.db.entities.consumer.profile

/**
 * The part of the stored profile that the main screen's toolbar shows.
 */
data class ProfileSummary(
    /** Bonus balance. */
    val balance: Long,
    val unreadNotifications: Int
)
