/*
 * Declares suspend calls that store one Notification and clear all stored ones.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import ua.com.wl.dlp.data.db.entities.history.notifications.Notification

@Dao
interface NotificationsDao {

    suspend fun insert(notification: Notification)

    suspend fun deleteAll()
}
