package ua.com.wl.dlp.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.collections.List
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.`data`.db.entities.shop.Cart

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CartDao_Impl(
  __db: RoomDatabase,
) : CartDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfCart: EntityInsertAdapter<Cart> = object : EntityInsertAdapter<Cart>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Cart` (`shopId`,`offerId`,`orderCounter`,`orderCounterWeight`,`reservationTime`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: Cart) {
      statement.bindLong(1, entity.shopId.toLong())
      statement.bindLong(2, entity.offerId.toLong())
      statement.bindLong(3, entity.orderCounter.toLong())
      val _weight: Float? = entity.orderCounterWeight
      if (_weight == null) statement.bindNull(4) else statement.bindDouble(4, _weight.toDouble())
      val _reservationTime: String? = entity.reservationTime
      if (_reservationTime == null) statement.bindNull(5) else statement.bindText(5, _reservationTime)
    }
  }

  public override fun observeCart(shopId: Int, offerId: Int): Flow<Cart?> =
      createFlow(__db, false, arrayOf("Cart")) { _connection -> readCart(_connection, shopId, offerId) }

  public override suspend fun findCart(shopId: Int, offerId: Int): Cart? =
      performSuspending(__db, true, false) { _connection -> readCart(_connection, shopId, offerId) }

  public override suspend fun upsertCart(cart: Cart): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCart.insert(_connection, cart)
  }

  public override suspend fun deleteCart(shopId: Int, offerId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Cart WHERE shopId = ? AND offerId = ?")
    try {
      _stmt.bindLong(1, shopId.toLong())
      _stmt.bindLong(2, offerId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteShopCart(shopId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Cart WHERE shopId = ?")
    try {
      _stmt.bindLong(1, shopId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun readCart(_connection: SQLiteConnection, shopId: Int, offerId: Int): Cart? {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Cart WHERE shopId = ? AND offerId = ?")
    try {
      _stmt.bindLong(1, shopId.toLong())
      _stmt.bindLong(2, offerId.toLong())
      val _shopId: Int = getColumnIndexOrThrow(_stmt, "shopId")
      val _offerId: Int = getColumnIndexOrThrow(_stmt, "offerId")
      val _counter: Int = getColumnIndexOrThrow(_stmt, "orderCounter")
      val _weight: Int = getColumnIndexOrThrow(_stmt, "orderCounterWeight")
      val _reservationTime: Int = getColumnIndexOrThrow(_stmt, "reservationTime")
      return if (_stmt.step()) {
        Cart(
            shopId = _stmt.getLong(_shopId).toInt(),
            offerId = _stmt.getLong(_offerId).toInt(),
            orderCounter = _stmt.getLong(_counter).toInt(),
            orderCounterWeight = if (_stmt.isNull(_weight)) null else _stmt.getDouble(_weight).toFloat(),
            reservationTime = if (_stmt.isNull(_reservationTime)) null else _stmt.getText(_reservationTime),
        )
      } else {
        null
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
