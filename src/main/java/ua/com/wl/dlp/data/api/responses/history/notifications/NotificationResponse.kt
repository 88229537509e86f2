/*
 * Gson fills this class. The id and read flag are private fields that are read only through getId
 * and isRead. Gson leaves them 0 and false when the keys are absent.
 */
package ua.com.wl.dlp.data.api.responses.history.notifications

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.NotificationData

/** One notification that the consumer got: its texts, when it came, whether it was read. */
class NotificationResponse(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    /** ISO date-time, e.g. "2026-12-02T10:30:00". */
    @SerializedName("created_at")
    val date: String?,
    @SerializedName("is_read")
    private val isRead: Boolean,
    @SerializedName("data")
    val data: NotificationData?
) {
    /**
     * Returns the notification's id.
     */
    fun getId(): Int = id

    /**
     * Returns the server's read flag.
     */
    fun isRead(): Boolean = isRead
}
