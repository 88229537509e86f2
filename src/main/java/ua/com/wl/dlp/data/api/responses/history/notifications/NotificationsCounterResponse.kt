package ua.com.wl.dlp.data.api.responses.history.notifications

import com.google.gson.annotations.SerializedName

/** How many of the consumer's notifications are unread, under the profile's key. */
data class NotificationsCounterResponse(
    @SerializedName("notification_unread")
    val unreadCount: Int?
)
