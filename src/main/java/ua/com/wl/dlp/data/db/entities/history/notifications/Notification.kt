/*
 * A Room table of notifications keyed by the id it is given, with the push data in data_-prefixed
 * columns; a null data leaves those columns null.
 */
package ua.com.wl.dlp.data.db.entities.history.notifications

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.NotificationData

/** A notification of the consumer's history as stored: its texts, date, read state and push data. */
@Entity(tableName = Notification.TABLE_NAME)
data class Notification(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "message") val message: String?,
    @ColumnInfo(name = "date") val date: String?,
    @ColumnInfo(name = "is_read") val isRead: Boolean,
    @Embedded(prefix = "data_") val data: NotificationData?
) {
    companion object {
        const val TABLE_NAME = "notifications"
    }
}
