package ua.com.wl.dlp.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.collections.List
import kotlin.reflect.KClass
import ua.com.wl.dlp.`data`.db.entities.pre_orders.LastPreOrder

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PreOrdersDao_Impl(
  __db: RoomDatabase,
) : PreOrdersDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfLastPreOrder: EntityInsertAdapter<LastPreOrder> = object :
      EntityInsertAdapter<LastPreOrder>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `LastPreOrder` (`id`,`shopId`,`readinessDatetime`,`isSynced`,`isReady`,`isCancelled`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LastPreOrder) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.shopId.toLong())
      statement.bindText(3, entity.readinessDatetime)
      statement.bindLong(4, if (entity.isSynced) 1L else 0L)
      statement.bindLong(5, if (entity.isReady) 1L else 0L)
      statement.bindLong(6, if (entity.isCancelled) 1L else 0L)
    }
  }

  public override suspend fun countByStatus(status: Int): Int = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM LastPreOrder WHERE isReady = ?")
    try {
      _stmt.bindLong(1, status.toLong())
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insert(order: LastPreOrder): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLastPreOrder.insert(_connection, order)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
