package ua.com.wl.dlp.`data`.db.dao

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.`data`.db.entities.shop.City

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CitiesDao_Impl(
  __db: RoomDatabase,
) : CitiesDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCity: EntityInsertAdapter<City>

  private val __updateAdapterOfCity: EntityDeleteOrUpdateAdapter<City>
  init {
    this.__db = __db
    this.__insertAdapterOfCity = object : EntityInsertAdapter<City>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cities` (`id`,`name`,`isNative`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: City) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        val _tmp: Int = if (entity.isNative) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    this.__updateAdapterOfCity = object : EntityDeleteOrUpdateAdapter<City>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `cities` SET `id` = ?,`name` = ?,`isNative` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: City) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        val _tmp: Int = if (entity.isNative) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindLong(4, entity.id.toLong())
      }
    }
  }

  public override suspend fun insertCity(city: City): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfCity.insert(_connection, city)
  }

  public override suspend fun updateCity(city: City): Unit = performSuspending(__db, false, true) {
      _connection ->
    __updateAdapterOfCity.handle(_connection, city)
  }

  public override suspend fun containsCity(id: Int): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM cities WHERE id = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCityById(id: Int): City? {
    val _sql: String = "SELECT * FROM cities WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        if (_stmt.step()) readCity(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getNativeCity(): City? {
    val _sql: String = "SELECT * FROM cities WHERE isNative = 1 LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) readCity(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllCities(): List<City> {
    val _sql: String = "SELECT * FROM cities ORDER BY name"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readCities(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setNativeCity(id: Int): Int {
    val _sql: String = "UPDATE cities SET isNative = (id = ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllCities(): Int {
    val _sql: String = "DELETE FROM cities"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllCityExceptCurrent(id: Int): Int {
    val _sql: String = "DELETE FROM cities WHERE id != ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeCities(): Flow<List<City>> {
    val _sql: String = "SELECT * FROM cities ORDER BY name"
    return createFlow(__db, false, arrayOf("cities")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readCities(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun pagingSource(): PagingSource<Int, City> {
    val _sql: String = "SELECT * FROM cities ORDER BY name"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    return citiesPagingSource(_rawQuery)
  }

  public override fun pagingSourceById(cityId: Int): PagingSource<Int, City> {
    val _sql: String = "SELECT * FROM cities ORDER BY id = ? DESC, name"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, cityId.toLong())
    }
    return citiesPagingSource(_rawQuery)
  }

  public override fun pagingSourceByQuery(query: String): PagingSource<Int, City> {
    val _sql: String = "SELECT * FROM cities WHERE name LIKE '%' || ? || '%' ORDER BY name"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, query)
    }
    return citiesPagingSource(_rawQuery)
  }

  private fun citiesPagingSource(_rawQuery: RoomRawQuery): PagingSource<Int, City> = object :
      LimitOffsetPagingSource<City>(_rawQuery, __db, "cities") {
    protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
        List<City> = performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
      limitOffsetQuery.getBindingFunction().invoke(_stmt)
      try {
        readCities(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readCities(_stmt: SQLiteStatement): List<City> {
    val _result: MutableList<City> = mutableListOf()
    while (_stmt.step()) {
      _result.add(readCity(_stmt))
    }
    return _result
  }

  private fun readCity(_stmt: SQLiteStatement): City {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfIsNative: Int = getColumnIndexOrThrow(_stmt, "isNative")
    val _tmpId: Int
    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
    val _tmpName: String
    _tmpName = _stmt.getText(_columnIndexOfName)
    val _tmpIsNative: Boolean
    val _tmp: Int
    _tmp = _stmt.getLong(_columnIndexOfIsNative).toInt()
    _tmpIsNative = _tmp != 0
    return City(_tmpId,_tmpName,_tmpIsNative)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
