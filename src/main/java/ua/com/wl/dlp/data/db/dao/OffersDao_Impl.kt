package ua.com.wl.dlp.`data`.db.dao

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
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
import ua.com.wl.dlp.`data`.db.converters.offer.OfferPromosConverter
import ua.com.wl.dlp.`data`.db.converters.offer.OfferVariantsConverter
import ua.com.wl.dlp.`data`.db.entities.embedded.offer.OfferPermissions
import ua.com.wl.dlp.`data`.db.entities.offer.Offer
import ua.com.wl.dlp.`data`.db.entities.offer.paging.IndexInFavourites
import ua.com.wl.dlp.`data`.db.entities.offer.paging.IndexInNovelties
import ua.com.wl.dlp.`data`.db.entities.offer.paging.IndexInPromos
import ua.com.wl.dlp.`data`.db.entities.offer.paging.IndexInRubric
import ua.com.wl.dlp.`data`.db.entities.offer.paging.IndexInSearch

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OffersDao_Impl(
  __db: RoomDatabase,
) : OffersDao {
  private val __db: RoomDatabase = __db

  private val __offerVariantsConverter: OfferVariantsConverter = OfferVariantsConverter()

  private val __offerPromosConverter: OfferPromosConverter = OfferPromosConverter()

  private val __insertAdapterOfOffer: EntityInsertAdapter<Offer> = object : EntityInsertAdapter<Offer>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Offer` (`id`,`name`,`imageUrl`,`permission_isPreOrderAllowed`,`permission_isDeliveryAllowed`,`priceInMoney`,`discountPrice`,`isSoldOut`,`isWeighted`,`weightStep`,`isFavourite`,`bonusesCollected`,`description`,`variants`,`promos`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: Offer) {
      bindOffer(statement, entity)
    }
  }

  private val __updateAdapterOfOffer: EntityDeleteOrUpdateAdapter<Offer> = object : EntityDeleteOrUpdateAdapter<Offer>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `Offer` SET `id` = ?,`name` = ?,`imageUrl` = ?,`permission_isPreOrderAllowed` = ?,`permission_isDeliveryAllowed` = ?,`priceInMoney` = ?,`discountPrice` = ?,`isSoldOut` = ?,`isWeighted` = ?,`weightStep` = ?,`isFavourite` = ?,`bonusesCollected` = ?,`description` = ?,`variants` = ?,`promos` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Offer) {
      bindOffer(statement, entity)
      statement.bindLong(16, entity.id.toLong())
    }
  }

  private fun <T> indexInsertAdapter(table: String, columns: List<String>, values: (T) -> List<Number>) =
      object : EntityInsertAdapter<T & Any>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `" + table + "` (" + columns.joinToString(",") { "`" + it + "`" } +
                ") VALUES (" + columns.joinToString(",") { "?" } + ")"

        protected override fun bind(statement: SQLiteStatement, entity: T & Any) {
          values(entity).forEachIndexed { i, value -> statement.bindLong(i + 1, value.toLong()) }
        }
      }

  private val __insertAdapterOfIndexInNovelties = indexInsertAdapter<IndexInNovelties>(
      "IndexInNovelties", listOf("offerId", "indexInResponse")) { listOf(it.offerId, it.indexInResponse) }

  private val __insertAdapterOfIndexInRubric = indexInsertAdapter<IndexInRubric>(
      "IndexInRubric", listOf("id", "offerId", "rubricId", "indexInResponse")) {
    listOf(it.id, it.offerId, it.rubricId, it.indexInResponse) }

  private val __insertAdapterOfIndexInSearch = indexInsertAdapter<IndexInSearch>(
      "IndexInSearch", listOf("offerId", "indexInResponse")) { listOf(it.offerId, it.indexInResponse) }

  private val __insertAdapterOfIndexInPromos = indexInsertAdapter<IndexInPromos>(
      "IndexInPromos", listOf("offerId", "indexInResponse")) { listOf(it.offerId, it.indexInResponse) }

  private val __insertAdapterOfIndexInFavourites = indexInsertAdapter<IndexInFavourites>(
      "IndexInFavourites", listOf("offerId", "indexInResponse")) { listOf(it.offerId, it.indexInResponse) }

  public override suspend fun hasOffer(offerId: Int): Boolean = exists(offerId)

  public override suspend fun isOfferStored(offerId: Int): Boolean? = exists(offerId)

  public override suspend fun loadOffer(offerId: Int): Boolean = exists(offerId)

  public override suspend fun getOffer(offerId: Int): Offer? = findOffer(offerId)

  private suspend fun exists(offerId: Int): Boolean = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT EXISTS(SELECT 1 FROM Offer WHERE id = ?)")
    try {
      _stmt.bindLong(1, offerId.toLong())
      _stmt.step() && _stmt.getLong(0).toInt() != 0
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun hasRubricOffers(rubricId: Int): Boolean = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT EXISTS(SELECT 1 FROM IndexInRubric WHERE rubricId = ?)")
    try {
      _stmt.bindLong(1, rubricId.toLong())
      _stmt.step() && _stmt.getLong(0).toInt() != 0
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun findOffer(offerId: Int): Offer? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(OFFER_WITH_CART + " WHERE Offer.id = ?")
    try {
      _stmt.bindLong(1, offerId.toLong())
      readOffers(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  public override fun observeOffer(offerId: Int): Flow<Offer?> =
      createFlow(__db, false, arrayOf("Offer", "Cart", "cities_chains_shops", "cities")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(OFFER_WITH_CART + " WHERE Offer.id = ?")
        try {
          _stmt.bindLong(1, offerId.toLong())
          readOffers(_stmt).firstOrNull()
        } finally {
          _stmt.close()
        }
      }

  public override fun observeCartOffers(shopId: Int): Flow<List<Offer>> =
      createFlow(__db, false, arrayOf("Cart", "Offer")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT Offer.*, Cart.orderCounter AS cart_orderCounter, Cart.orderCounterWeight AS cart_orderCounterWeight, Cart.reservationTime AS cart_reservationTime FROM Cart INNER JOIN Offer ON Offer.id = Cart.offerId WHERE Cart.shopId = ? ORDER BY Offer.name")
        try {
          _stmt.bindLong(1, shopId.toLong())
          readOffers(_stmt)
        } finally {
          _stmt.close()
        }
      }

  public override suspend fun insertOffer(offer: Offer): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOffer.insert(_connection, offer)
  }

  public override suspend fun updateOffer(offer: Offer): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfOffer.handle(_connection, offer)
  }

  public override fun noveltyOffers(): PagingSource<Int, Offer> = offersPagingSource(
      RoomRawQuery(OFFER_WITH_CART + " INNER JOIN IndexInNovelties ON Offer.id = IndexInNovelties.offerId ORDER BY IndexInNovelties.indexInResponse"),
      "IndexInNovelties")

  public override fun noveltyOffersPaged(limit: Int): PagingSource<Int, Offer> = offersPagingSource(
      RoomRawQuery(OFFER_WITH_CART + " INNER JOIN IndexInNovelties ON Offer.id = IndexInNovelties.offerId ORDER BY IndexInNovelties.indexInResponse LIMIT ?") { _stmt ->
        _stmt.bindLong(1, limit.toLong())
      }, "IndexInNovelties")

  public override fun promoOffers(): PagingSource<Int, Offer> = offersPagingSource(
      RoomRawQuery(OFFER_WITH_CART + " INNER JOIN IndexInPromos ON Offer.id = IndexInPromos.offerId ORDER BY IndexInPromos.indexInResponse"),
      "IndexInPromos")

  public override fun offersByRubric(rubricId: Int): PagingSource<Int, Offer> = offersPagingSource(
      RoomRawQuery(OFFER_WITH_CART + " INNER JOIN IndexInRubric ON Offer.id = IndexInRubric.offerId WHERE IndexInRubric.rubricId = ? ORDER BY IndexInRubric.indexInResponse") { _stmt ->
        _stmt.bindLong(1, rubricId.toLong())
      }, "IndexInRubric")

  public override fun searchOffers(): PagingSource<Int, Offer> = offersPagingSource(
      RoomRawQuery(OFFER_WITH_CART + " INNER JOIN IndexInSearch ON Offer.id = IndexInSearch.offerId ORDER BY IndexInSearch.indexInResponse"),
      "IndexInSearch")

  public override suspend fun insertIndexInNovelties(index: IndexInNovelties): Unit =
      performSuspending(__db, false, true) { __insertAdapterOfIndexInNovelties.insert(it, index) }

  public override suspend fun deleteIndexInNovelties(): Unit = execute("DELETE FROM IndexInNovelties")

  public override suspend fun insertIndexInRubric(index: IndexInRubric): Unit =
      performSuspending(__db, false, true) { __insertAdapterOfIndexInRubric.insert(it, index) }

  public override suspend fun deleteIndexInRubric(rubricId: Int): Unit =
      execute("DELETE FROM IndexInRubric WHERE rubricId = ?", rubricId)

  public override suspend fun insertIndexInSearch(index: IndexInSearch): Unit =
      performSuspending(__db, false, true) { __insertAdapterOfIndexInSearch.insert(it, index) }

  public override suspend fun deleteIndexInSearch(): Unit = execute("DELETE FROM IndexInSearch")

  public override suspend fun insertIndexInPromos(index: IndexInPromos): Unit =
      performSuspending(__db, false, true) { __insertAdapterOfIndexInPromos.insert(it, index) }

  public override suspend fun deleteIndexInPromos(): Unit = execute("DELETE FROM IndexInPromos")

  public override suspend fun insertIndexInFavourites(index: IndexInFavourites): Unit =
      performSuspending(__db, false, true) { __insertAdapterOfIndexInFavourites.insert(it, index) }

  public override suspend fun deleteIndexInFavourites(): Unit = execute("DELETE FROM IndexInFavourites")

  public override suspend fun countIndexInFavourites(offerId: Int): Int = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM IndexInFavourites WHERE offerId = ?")
    try {
      _stmt.bindLong(1, offerId.toLong())
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAllIndexInFavourites(): List<IndexInFavourites> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT IndexInFavourites.* FROM IndexInFavourites INNER JOIN Offer ON Offer.id = IndexInFavourites.offerId WHERE Offer.isFavourite = 1 ORDER BY indexInResponse")
    try {
      val _result: MutableList<IndexInFavourites> = mutableListOf()
      val _offerId: Int = getColumnIndexOrThrow(_stmt, "offerId")
      val _index: Int = getColumnIndexOrThrow(_stmt, "indexInResponse")
      while (_stmt.step()) {
        _result.add(IndexInFavourites(_stmt.getLong(_offerId).toInt(), _stmt.getLong(_index).toInt()))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  private suspend fun execute(sql: String, vararg args: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      args.forEachIndexed { i, arg -> _stmt.bindLong(i + 1, arg.toLong()) }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun offersPagingSource(_rawQuery: RoomRawQuery, indexTable: String): PagingSource<Int, Offer> =
      object : LimitOffsetPagingSource<Offer>(_rawQuery, __db, "Offer", indexTable, "Cart", "cities_chains_shops", "cities") {
        protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
            List<Offer> = performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            readOffers(_stmt)
          } finally {
            _stmt.close()
          }
        }
      }

  private fun bindOffer(statement: SQLiteStatement, entity: Offer) {
    statement.bindLong(1, entity.id.toLong())
    bindText(statement, 2, entity.name)
    bindText(statement, 3, entity.imageUrl)
    bindBoolean(statement, 4, entity.permissions?.isPreOrderAllowed)
    bindBoolean(statement, 5, entity.permissions?.isDeliveryAllowed)
    bindText(statement, 6, entity.priceInMoney)
    bindText(statement, 7, entity.discountPrice)
    bindBoolean(statement, 8, entity.isSoldOut)
    bindBoolean(statement, 9, entity.isWeighted)
    val _weightStep: Float? = entity.weightStep
    if (_weightStep == null) statement.bindNull(10) else statement.bindDouble(10, _weightStep.toDouble())
    bindBoolean(statement, 11, entity.isFavourite)
    bindBoolean(statement, 12, entity.bonusesCollected)
    bindText(statement, 13, entity.description)
    bindText(statement, 14, __offerVariantsConverter.toJson(entity.variants))
    bindText(statement, 15, __offerPromosConverter.toJson(entity.promos))
  }

  private fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  private fun bindBoolean(statement: SQLiteStatement, index: Int, value: Boolean?) {
    if (value == null) statement.bindNull(index) else statement.bindLong(index, if (value) 1L else 0L)
  }

  private fun readOffers(_stmt: SQLiteStatement): List<Offer> {
    val _result: MutableList<Offer> = mutableListOf()
    val _id: Int = getColumnIndexOrThrow(_stmt, "id")
    val _name: Int = getColumnIndexOrThrow(_stmt, "name")
    val _imageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
    val _preOrder: Int = getColumnIndexOrThrow(_stmt, "permission_isPreOrderAllowed")
    val _delivery: Int = getColumnIndexOrThrow(_stmt, "permission_isDeliveryAllowed")
    val _price: Int = getColumnIndexOrThrow(_stmt, "priceInMoney")
    val _discount: Int = getColumnIndexOrThrow(_stmt, "discountPrice")
    val _soldOut: Int = getColumnIndexOrThrow(_stmt, "isSoldOut")
    val _weighted: Int = getColumnIndexOrThrow(_stmt, "isWeighted")
    val _weightStep: Int = getColumnIndexOrThrow(_stmt, "weightStep")
    val _favourite: Int = getColumnIndexOrThrow(_stmt, "isFavourite")
    val _collected: Int = getColumnIndexOrThrow(_stmt, "bonusesCollected")
    val _description: Int = getColumnIndexOrThrow(_stmt, "description")
    val _variants: Int = getColumnIndexOrThrow(_stmt, "variants")
    val _promos: Int = getColumnIndexOrThrow(_stmt, "promos")
    val _cartCounter: Int = getColumnIndex(_stmt, "cart_orderCounter")
    val _cartWeight: Int = getColumnIndex(_stmt, "cart_orderCounterWeight")
    val _cartReservationTime: Int = getColumnIndex(_stmt, "cart_reservationTime")
    while (_stmt.step()) {
      val _permissions: OfferPermissions? =
          if (_stmt.isNull(_preOrder) && _stmt.isNull(_delivery)) null
          else OfferPermissions(readBoolean(_stmt, _preOrder), readBoolean(_stmt, _delivery))
      _result.add(Offer(
          id = _stmt.getLong(_id).toInt(),
          name = readText(_stmt, _name),
          imageUrl = readText(_stmt, _imageUrl),
          permissions = _permissions,
          priceInMoney = readText(_stmt, _price),
          discountPrice = readText(_stmt, _discount),
          isSoldOut = readBoolean(_stmt, _soldOut),
          isWeighted = readBoolean(_stmt, _weighted),
          weightStep = if (_stmt.isNull(_weightStep)) null else _stmt.getDouble(_weightStep).toFloat(),
          isFavourite = readBoolean(_stmt, _favourite),
          bonusesCollected = readBoolean(_stmt, _collected),
          description = readText(_stmt, _description),
          variants = __offerVariantsConverter.fromJson(readText(_stmt, _variants)),
          promos = __offerPromosConverter.fromJson(readText(_stmt, _promos)),
      ).apply {
        // The current shop's cart row, when the query joins it and the offer is in it.
        if (_cartCounter != -1 && !_stmt.isNull(_cartCounter)) quantity = _stmt.getLong(_cartCounter).toInt()
        if (_cartWeight != -1 && !_stmt.isNull(_cartWeight)) weightQuantity = _stmt.getDouble(_cartWeight).toFloat()
        if (_cartReservationTime != -1) reservationTime = readText(_stmt, _cartReservationTime)
      })
    }
    return _result
  }

  private fun readText(_stmt: SQLiteStatement, index: Int): String? =
      if (_stmt.isNull(index)) null else _stmt.getText(index)

  private fun readBoolean(_stmt: SQLiteStatement, index: Int): Boolean? =
      if (_stmt.isNull(index)) null else _stmt.getLong(index).toInt() != 0

  public companion object {
    /** The offer with its row in the current shop's cart (the native city's current shop), if any. */
    private const val OFFER_WITH_CART: String = "SELECT Offer.*, Cart.orderCounter AS cart_orderCounter, Cart.orderCounterWeight AS cart_orderCounterWeight, Cart.reservationTime AS cart_reservationTime FROM Offer LEFT JOIN Cart ON Cart.offerId = Offer.id AND Cart.shopId = (SELECT shopChain.shop_id FROM cities_chains_shops AS shopChain INNER JOIN cities AS city ON shopChain.city_id = city.id WHERE city.isNative = 1 AND shopChain.is_current_shop = 1 LIMIT 1)"

    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
