package ua.com.wl.dlp.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.reflect.KClass
import ua.com.wl.dlp.`data`.db.entities.history.notifications.Notification

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NotificationsDao_Impl(
  __db: RoomDatabase,
) : NotificationsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNotification: EntityInsertAdapter<Notification>
  init {
    this.__db = __db
    this.__insertAdapterOfNotification = object : EntityInsertAdapter<Notification>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`message`,`date`,`is_read`,`data_type`,`data_badge`,`data_sound`,`data_clickAction`,`data_targetObjectId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Notification) {
        statement.bindLong(1, entity.id.toLong())
        bindTextOrNull(statement, 2, entity.title)
        bindTextOrNull(statement, 3, entity.message)
        bindTextOrNull(statement, 4, entity.date)
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _data = entity.data
        bindTextOrNull(statement, 6, _data?.type?.name)
        bindTextOrNull(statement, 7, _data?.badge)
        bindTextOrNull(statement, 8, _data?.sound)
        bindTextOrNull(statement, 9, _data?.clickAction)
        val _targetObjectId: Int? = _data?.targetObjectId
        if (_targetObjectId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _targetObjectId.toLong())
        }
      }
    }
  }

  public override suspend fun insert(notification: Notification): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfNotification.insert(_connection, notification)
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM notifications"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindText(index, value)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
