package ua.com.wl.dlp.`data`.db.dao

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.`data`.db.entities.embedded.orders.order.OrderShop
import ua.com.wl.dlp.`data`.db.entities.embedded.orders.order.OrderStaffMember
import ua.com.wl.dlp.`data`.db.entities.embedded.orders.order.RsOrder
import ua.com.wl.dlp.`data`.db.entities.embedded.orders.order.rate.OrderRate
import ua.com.wl.dlp.`data`.db.entities.embedded.orders.order.receipt.OrderReceipt
import ua.com.wl.dlp.`data`.db.entities.embedded.orders.order.promotion.OrderPromotion
import ua.com.wl.dlp.`data`.db.entities.orders.order.Order

/** The `Order` table; the embedded parts are JSON columns. */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OrdersDao_Impl(
  __db: RoomDatabase,
) : OrdersDao {
  private val __db: RoomDatabase = __db

  private val __gson: Gson = Gson()

  private val __insertAdapterOfOrder: EntityInsertAdapter<Order> = object : EntityInsertAdapter<Order>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Order` (`id`,`openedAt`,`closedAt`,`moneyCashBack`,`bonusesCashBack`,`comment`,`rate`,`shop`,`staff`,`rsOrder`,`receipt`,`promotions`,`cachedIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: Order) {
      bindOrder(statement, entity)
    }
  }

  private val __updateAdapterOfOrder: EntityDeleteOrUpdateAdapter<Order> = object :
      EntityDeleteOrUpdateAdapter<Order>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `Order` SET `id` = ?,`openedAt` = ?,`closedAt` = ?,`moneyCashBack` = ?,`bonusesCashBack` = ?,`comment` = ?,`rate` = ?,`shop` = ?,`staff` = ?,`rsOrder` = ?,`receipt` = ?,`promotions` = ?,`cachedIndex` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Order) {
      bindOrder(statement, entity)
      statement.bindLong(14, entity.id.toLong())
    }
  }

  public override suspend fun existsById(id: Int): Boolean = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT EXISTS(SELECT 1 FROM `Order` WHERE id = ?)")
    try {
      _stmt.bindLong(1, id.toLong())
      _stmt.step() && _stmt.getLong(0) != 0L
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getById(id: Int): Order? = performSuspending(__db, true, false) { _connection ->
    readById(_connection, id)
  }

  public override fun observeById(id: Int): Flow<Order?> =
      createFlow(__db, false, arrayOf("Order")) { _connection -> readById(_connection, id) }

  public override fun pagingSource(): PagingSource<Int, Order> =
      object : LimitOffsetPagingSource<Order>(RoomRawQuery("SELECT * FROM `Order` ORDER BY cachedIndex"), __db, "Order") {
        protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
            List<Order> = performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            readOrders(_stmt)
          } finally {
            _stmt.close()
          }
        }
      }

  public override suspend fun insert(order: Order): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOrder.insert(_connection, order)
  }

  public override suspend fun save(order: Order): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfOrder.handle(_connection, order)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `Order`")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun readById(_connection: SQLiteConnection, id: Int): Order? {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM `Order` WHERE id = ?")
    try {
      _stmt.bindLong(1, id.toLong())
      return readOrders(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  private fun readOrders(_stmt: SQLiteStatement): List<Order> {
    val _id: Int = getColumnIndexOrThrow(_stmt, "id")
    val _openedAt: Int = getColumnIndexOrThrow(_stmt, "openedAt")
    val _closedAt: Int = getColumnIndexOrThrow(_stmt, "closedAt")
    val _moneyCashBack: Int = getColumnIndexOrThrow(_stmt, "moneyCashBack")
    val _bonusesCashBack: Int = getColumnIndexOrThrow(_stmt, "bonusesCashBack")
    val _comment: Int = getColumnIndexOrThrow(_stmt, "comment")
    val _rate: Int = getColumnIndexOrThrow(_stmt, "rate")
    val _shop: Int = getColumnIndexOrThrow(_stmt, "shop")
    val _staff: Int = getColumnIndexOrThrow(_stmt, "staff")
    val _rsOrder: Int = getColumnIndexOrThrow(_stmt, "rsOrder")
    val _receipt: Int = getColumnIndexOrThrow(_stmt, "receipt")
    val _promotions: Int = getColumnIndexOrThrow(_stmt, "promotions")
    val _cachedIndex: Int = getColumnIndexOrThrow(_stmt, "cachedIndex")
    val _result: MutableList<Order> = mutableListOf()
    while (_stmt.step()) {
      _result.add(Order(
          id = _stmt.getLong(_id).toInt(),
          openedAt = text(_stmt, _openedAt),
          closedAt = text(_stmt, _closedAt),
          moneyCashBack = text(_stmt, _moneyCashBack),
          bonusesCashBack = if (_stmt.isNull(_bonusesCashBack)) null else _stmt.getLong(_bonusesCashBack),
          comment = text(_stmt, _comment),
          rate = text(_stmt, _rate)?.let { __gson.fromJson(it, OrderRate::class.java) },
          shop = text(_stmt, _shop)?.let { __gson.fromJson(it, OrderShop::class.java) },
          staff = text(_stmt, _staff)?.let { __gson.fromJson(it, OrderStaffMember::class.java) },
          rsOrder = text(_stmt, _rsOrder)?.let { __gson.fromJson(it, RsOrder::class.java) },
          receipt = text(_stmt, _receipt)?.let { __gson.fromJson(it, OrderReceipt::class.java) },
          promotions = text(_stmt, _promotions)?.let {
            __gson.fromJson<List<OrderPromotion>>(it, object : TypeToken<List<OrderPromotion>>() {}.type)
          },
      ).also { it.cachedIndex = _stmt.getLong(_cachedIndex).toInt() })
    }
    return _result
  }

  private fun bindOrder(statement: SQLiteStatement, entity: Order) {
    statement.bindLong(1, entity.id.toLong())
    bindText(statement, 2, entity.openedAt)
    bindText(statement, 3, entity.closedAt)
    bindText(statement, 4, entity.moneyCashBack)
    val _bonuses: Long? = entity.bonusesCashBack
    if (_bonuses == null) statement.bindNull(5) else statement.bindLong(5, _bonuses)
    bindText(statement, 6, entity.comment)
    bindText(statement, 7, entity.rate?.let { __gson.toJson(it) })
    bindText(statement, 8, entity.shop?.let { __gson.toJson(it) })
    bindText(statement, 9, entity.staff?.let { __gson.toJson(it) })
    bindText(statement, 10, entity.rsOrder?.let { __gson.toJson(it) })
    bindText(statement, 11, entity.receipt?.let { __gson.toJson(it) })
    bindText(statement, 12, entity.promotions?.let { __gson.toJson(it) })
    statement.bindLong(13, entity.cachedIndex.toLong())
  }

  private fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  private fun text(statement: SQLiteStatement, index: Int): String? =
      if (statement.isNull(index)) null else statement.getText(index)

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
