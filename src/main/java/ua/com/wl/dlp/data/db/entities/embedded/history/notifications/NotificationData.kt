/*
 * Holds a notification's push type, badge, sound, click action and target object id, each of which
 * may be null.
 */
package ua.com.wl.dlp.data.db.entities.embedded.history.notifications

data class NotificationData(
    val type: PushType?,
    val badge: String?,
    val sound: String?,
    val clickAction: String?,
    val targetObjectId: Int?
)
