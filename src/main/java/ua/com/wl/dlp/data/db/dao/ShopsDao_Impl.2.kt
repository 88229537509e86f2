/*
 * Implements the ShopsDao contract over a Room database holding shops, chains and the
 * cities_chains_shops link table, which ties a shop to a city and a chain and carries the
 * current-shop, current-chain and pending flags. The constructor builds the insertion,
 * deletion-or-update adapters and shared statements once, so they exist before any method runs.
 * Writes wrap their arguments in a named callable and pass it with the database to
 * CoroutinesRoom.c. One-off reads build a RoomSQLiteQuery, bind arguments in placeholder order and
 * pass a callable to CoroutinesRoom.b, while observed reads go to CoroutinesRoom.a with the tables
 * they read. Paged lists return data sources built from the bound statement and table names, and
 * two plain boolean checks read the first column of a cursor directly.
 */
package ua.com.wl.dlp.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil

import com.google.android.gms.ads.identifier.a_2

import kotlinx.coroutines.flow.Flow

import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.converters.StringListConverter
import ua.com.wl.dlp.data.db.converters.shop.ShopServiceConverter
import ua.com.wl.dlp.data.db.converters.shop.permissions.pre_order.ShopPreOrderDeliveryPriceConverter
import ua.com.wl.dlp.data.db.converters.shop.permissions.pre_order.ShopPreOrderScheduleConverter
import ua.com.wl.dlp.data.db.converters.shop.pre_order.PreOrderDeliveryTypeConverter
import ua.com.wl.dlp.data.db.converters.shop.pre_order.PreOrderOperatorCallTypeConverter
import ua.com.wl.dlp.data.db.converters.shop.pre_order.PreOrderPaymentMethodTypeConverter
import ua.com.wl.dlp.data.db.converters.shop.reservation.ShopReservationWorkScheduleConverter
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.ShopChain

/**
 * Every method depends on the fields set in init, so the object must be fully constructed before
 * any query or write is issued; the constructor parameter is kept in the database field typed as a
 * plain RoomDatabase.
 */
@Suppress("UNCHECKED_CAST")
internal class ShopsDao_Impl(
    database: UployalDatabase,
) : ShopsDao {
  /**
   * The single database handle shared by every statement, adapter, callable and data source
   * created by this class.
   */
  private val database: RoomDatabase

  /**
   * Converter instances are created once per DAO and live as long as it does; no method in this
   * class calls them directly.
   */
  private val stringListConverter: StringListConverter = StringListConverter()

  private val shopServiceConverter: ShopServiceConverter = ShopServiceConverter()

  private val shopPreOrderDeliveryPriceConverter: ShopPreOrderDeliveryPriceConverter =
      ShopPreOrderDeliveryPriceConverter()

  private val shopPreOrderScheduleConverter: ShopPreOrderScheduleConverter =
      ShopPreOrderScheduleConverter()

  private val shopReservationWorkScheduleConverter: ShopReservationWorkScheduleConverter =
      ShopReservationWorkScheduleConverter()

  private val preOrderDeliveryTypeConverter: PreOrderDeliveryTypeConverter =
      PreOrderDeliveryTypeConverter()

  private val preOrderPaymentMethodTypeConverter: PreOrderPaymentMethodTypeConverter =
      PreOrderPaymentMethodTypeConverter()

  private val preOrderOperatorCallTypeConverter: PreOrderOperatorCallTypeConverter =
      PreOrderOperatorCallTypeConverter()

  /**
   * Insertion adapters, one per entity type, built in init and never reassigned.
   */
  private val __insertionAdapterOfShopChain: EntityInsertionAdapter<ShopChain>

  private val __insertionAdapterOfShop: EntityInsertionAdapter<Shop>

  private val __insertionAdapterOfChain: EntityInsertionAdapter<Chain>

  /**
   * Deletion-or-update adapters, one per entity type, built in init alongside the insertion
   * adapters.
   */
  private val __deletionOrUpdateAdapterOfShop: EntityDeletionOrUpdateAdapter<Shop>

  private val __deletionOrUpdateAdapterOfChain: EntityDeletionOrUpdateAdapter<Chain>

  private val __deletionOrUpdateAdapterOfShopChain: EntityDeletionOrUpdateAdapter<ShopChain>

  /**
   * Shared statements, each built once from the database in init and held for the life of the DAO.
   */
  private val __preparedStmtOfClearShops: SharedSQLiteStatement

  private val __preparedStmtOfClearChains: SharedSQLiteStatement

  private val __preparedStmtOfClearShopChains: SharedSQLiteStatement

  private val __preparedStmtOfDeleteShopChainsByShop: SharedSQLiteStatement

  private val __preparedStmtOfDeleteShopChainsByChain: SharedSQLiteStatement

  private val __preparedStmtOfUpdateShopCurrent: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChainCurrent: SharedSQLiteStatement

  private val __preparedStmtOfUpdateShopChainCurrent: SharedSQLiteStatement

  private val __preparedStmtOfDeleteShopChain: SharedSQLiteStatement

  private val __preparedStmtOfDeleteChain: SharedSQLiteStatement

  /**
   * Kotlin runs property initializers and init blocks in source order, so the converter fields
   * above are already set when adapters that receive this are built here.
   */
  init {
    this.database = database
    this.__insertionAdapterOfShopChain = ShopChainInsertionAdapter(
      this,
        database
    )
    // Unlike the shop-chain and chain insertion adapters, this one receives only the database and
    // not the DAO.
    this.__insertionAdapterOfShop = ShopInsertionAdapter(database)
    this.__insertionAdapterOfChain = ChainInsertionAdapter(
      this,
        database
    )
    // Shop and shop-chain deletion-or-update adapters receive the DAO, while the chain adapter on
    // the next line gets only the database.
    this.__deletionOrUpdateAdapterOfShop = ShopDeletionOrUpdateAdapter(
      this,
        database
    )
    this.__deletionOrUpdateAdapterOfChain = ChainDeletionOrUpdateAdapter(database)
    this.__deletionOrUpdateAdapterOfShopChain = ShopChainDeletionOrUpdateAdapter(
      this,
        database
    )
    // Each shared statement is constructed from the same database handle; their SQL lives in the
    // statement classes.
    this.__preparedStmtOfClearShops = ClearShopsStatement(database)
    this.__preparedStmtOfClearChains = ClearChainsStatement(database)
    this.__preparedStmtOfClearShopChains = ClearShopChainsStatement(database)
    this.__preparedStmtOfDeleteShopChainsByShop = DeleteShopChainsByShopStatement(database)
    this.__preparedStmtOfDeleteShopChainsByChain = DeleteShopChainsByChainStatement(database)
    this.__preparedStmtOfUpdateShopCurrent = UpdateShopCurrentStatement(database)
    this.__preparedStmtOfUpdateChainCurrent = UpdateChainCurrentStatement(database)
    this.__preparedStmtOfUpdateShopChainCurrent = UpdateShopChainCurrentStatement(database)
    // These two statements are created but not kept
    UpdateShopsCurrentStatement(database)
    UpdateCurrentChainsStatement(database)
    this.__preparedStmtOfDeleteShopChain = DeleteShopChainStatement(database)
    this.__preparedStmtOfDeleteChain = DeleteChainStatement(database)
  }

  /**
   * The function returns whatever CoroutinesRoom.c returns for UpdateShopCallable, which is Unit
   * given the declared return type.
   */
  public override suspend fun updateShop(shop: Shop) {
    return CoroutinesRoom.c(database, UpdateShopCallable(this, shop))
  }

  /**
   * Pages shops linked to one city, optionally narrowed to a chain and to non-pending links, with
   * the city's current shop optionally sorted first.
   */
  public override fun getCityShopsPagingSource(
    cityId: Int,
    chainId: Int?,
    isPending: Boolean,
    currentFirst: Boolean,
  ): PagingSource<Int, Shop> {
    // The WHERE test on shopChain.city_id is false when the LEFT JOIN finds no link row, because
    // NULL = ? is never true, so shops without a link row for this city never appear. Sort order:
    // current shop first when requested, then shops with a distance, then ascending distance, then
    // higher id first. Example with currentFirst true: A (current, distance 5), B (distance 1), C
    // (no distance) come out as A, B, C.
    val _sql: String =
        """
        |
        |        SELECT COALESCE(shopChain.is_current_shop, 0) AS is_current, shop.id, shop.location_lat, shop.location_lng, shop.name, shop.is_current, shop.permission_is_delivery_allowed, shop.permission_is_takeaway_allowed, shop.permission_is_in_place_allowed, shop.distance, shop.thumb_logo_url, shop.address, shop.index_in_response FROM shops AS shop
        |        LEFT JOIN cities_chains_shops AS shopChain
        |        ON shop.id = shopChain.shop_id
        |        WHERE shopChain.city_id = ?
        |        AND (? IS NULL OR shopChain.chain_id = ?)
        |        AND (? OR shopChain.is_pending_shop = ?)
        |        AND shop.name IS NOT NULL
        |        ORDER BY 
        |        CASE 
        |            WHEN ? AND shopChain.is_current_shop = 1 THEN 0 
        |            ELSE 1 
        |        END, 
        |        CASE 
        |            WHEN shop.distance IS NULL THEN 1 
        |            ELSE 0 
        |        END, 
        |        shop.distance, 
        |        shop.id DESC
        |        
        """.trimMargin()
    // The 6 matches the six ? placeholders in the SQL above, bound below by position 1 to 6.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(6, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, cityId.toLong())
    _argIndex = 2
    // Placeholders 2 and 3 both carry chainId. Null makes "? IS NULL" true and disables the chain
    // filter; chainId 5 makes it false, so only rows with chain_id = 5 pass.
    if (chainId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, chainId.toLong())
    }
    _argIndex = 3
    if (chainId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, chainId.toLong())
    }
    _argIndex = 4
    // Placeholders 4 and 5 both carry isPending as 1 or 0. With 1 the OR is always true and
    // pending and non-pending links pass; with 0 it becomes is_pending_shop = 0, so only
    // non-pending links pass.
    val _tmp: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 5
    val _tmp_1: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 6
    // Placeholder 6 feeds the first CASE in ORDER BY; with 0 every row gets sort key 1 and the
    // current shop gets no priority.
    val _tmp_2: Int = if (currentFirst) 1 else 0
    _statement.bindLong(_argIndex, _tmp_2.toLong())
    // The two table names are passed alongside the bound statement and must match the tables the
    // SQL reads.
    return CityShopsDataSource(_statement, database, "shops","cities_chains_shops")
  }

  /**
   * The callable takes name before shopId, the reverse of this method's parameter order.
   */
  public override suspend fun updateShopName(shopId: Int, name: String) {
    return CoroutinesRoom.c(database, UpdateShopNameCallable(this, name, shopId))
  }

  public override suspend fun deleteShop(shop: Shop) {
    return CoroutinesRoom.c(database, DeleteShopCallable(this, shop))
  }

  /**
   * Reads at most one shop row by primary key; the result type allows null for a missing id.
   */
  public override suspend fun getShopById(shopId: Int): Shop? {
    val _sql: String = "SELECT * FROM shops WHERE id = ? LIMIT 1"
    // One placeholder, for shopId.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    var _argIndex: Int = 1
    // Binds the argument and creates the cancellation signal
    val _cancellationSignal: CancellationSignal = a_2.b(_statement, _argIndex, shopId.toLong())
    return CoroutinesRoom.b(database, _cancellationSignal, GetShopByIdCallable(this, _statement))
  }

  /**
   * Pages shops whose address or name contains text, with no city filter; optional chain and
   * pending filters work as in getCityShopsPagingSource.
   */
  public override fun searchShopsPagingSource(
    chainId: Int?,
    isPending: Boolean,
    text: String,
  ): PagingSource<Int, Shop> {
    // Unlike the city queries, ORDER BY has no CASE for missing distance, and SQLite sorts NULL
    // before any number in ascending order, so shops without a distance come first here.
    val _sql: String =
        """
        |
        |        SELECT shop.* FROM shops AS shop
        |        LEFT JOIN cities_chains_shops AS shopChain
        |        ON shop.id = shopChain.shop_id
        |        WHERE (? IS NULL OR shopChain.chain_id = ?)
        |        AND (? OR shopChain.is_pending_shop = ?)
        |        AND (shop.address LIKE '%' || ? || '%' OR shop.name LIKE '%' || ? || '%')
        |        ORDER BY shop.distance, shop.id DESC
        |        
        """.trimMargin()
    // Six placeholders: chainId twice, isPending twice, then text twice.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(6, _sql)
    var _argIndex: Int = 1
    if (chainId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, chainId.toLong())
    }
    _argIndex = 2
    if (chainId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, chainId.toLong())
    }
    _argIndex = 3
    val _tmp: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 4
    val _tmp_1: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 5
    // Placeholders 5 and 6 both carry text, one for the address LIKE and one for the name LIKE;
    // "park" matches any row whose address or name contains "park" anywhere, and SQLite LIKE
    // ignores ASCII letter case by default.
    _statement.bindString(_argIndex, text)
    _argIndex = 6
    _statement.bindString(_argIndex, text)
    return SearchShopsDataSource(this,_statement, database, "shops","cities_chains_shops")
  }

  /**
   * Same city, chain and pending filters as getCityShopsPagingSource plus the text match, but
   * without a current-first ordering option.
   */
  public override fun searchCityShopsPagingSource(
    cityId: Int,
    chainId: Int?,
    isPending: Boolean,
    text: String,
  ): PagingSource<Int, Shop> {
    // The ORDER BY keeps shops that have a distance ahead of those that do not, then sorts by
    // ascending distance and then by descending id.
    val _sql: String =
        """
        |
        |        SELECT COALESCE(shopChain.is_current_shop, 0) AS is_current, shop.id, shop.name, shop.location_lat, shop.location_lng, shop.is_current, shop.permission_is_delivery_allowed, shop.permission_is_takeaway_allowed, shop.permission_is_in_place_allowed, shop.distance, shop.thumb_logo_url, shop.address, shop.index_in_response FROM shops AS shop
        |        LEFT JOIN cities_chains_shops AS shopChain
        |        ON shop.id = shopChain.shop_id
        |        WHERE shopChain.city_id = ?
        |        AND (? IS NULL OR shopChain.chain_id = ?)
        |        AND (? OR shopChain.is_pending_shop = ?)
        |        AND (shop.address LIKE '%' || ? || '%' OR shop.name LIKE '%' || ? || '%')
        |         ORDER BY 
        |        CASE 
        |            WHEN shop.distance IS NULL THEN 1 
        |            ELSE 0 
        |        END, 
        |        shop.distance, 
        |        shop.id DESC
        |        
        """.trimMargin()
    // Seven placeholders: cityId, chainId twice, isPending twice, text twice.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(7, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, cityId.toLong())
    _argIndex = 2
    if (chainId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, chainId.toLong())
    }
    _argIndex = 3
    if (chainId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, chainId.toLong())
    }
    _argIndex = 4
    val _tmp: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 5
    val _tmp_1: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 6
    _statement.bindString(_argIndex, text)
    _argIndex = 7
    _statement.bindString(_argIndex, text)
    return SearchCityShopsDataSource(_statement, database, "shops","cities_chains_shops")
  }

  /**
   * EXISTS yields a single 0 or 1 row, so the answer does not depend on how many shops share the
   * id.
   */
  public override suspend fun hasShopById(shopId: Int): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT * FROM shops WHERE id = ?)"
    // One placeholder, for shopId.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    var _argIndex: Int = 1
    val _cancellationSignal: CancellationSignal = a_2.b(_statement, _argIndex, shopId.toLong())
    return CoroutinesRoom.b(database, _cancellationSignal, HasShopByIdCallable(this, _statement))
  }

  public override suspend fun deleteAllShops() {
    return CoroutinesRoom.c(database, DeleteAllShopsCallable(this))
  }

  public override suspend fun deleteAllChains() {
    return CoroutinesRoom.c(database, DeleteAllChainsCallable(this))
  }

  public override suspend fun deleteChain(chain: Chain) {
    return CoroutinesRoom.c(database, DeleteChainCallable(this, chain))
  }

  /**
   * Reads the current-shop link in a native city. COALESCE turns a NULL is_current_chain into 0,
   * so isCurrentChain false matches rows whose flag is 0 or NULL.
   */
  public override suspend fun getCurrentNativeShopChain(isCurrentChain: Boolean, isPending: Boolean): ShopChain? {
    val _sql: String =
        """
        |
        |        SELECT shopChain.* FROM cities_chains_shops AS shopChain
        |        INNER JOIN cities AS city
        |        ON shopChain.city_id = city.id
        |        WHERE city.is_native = 1
        |        AND COALESCE(shopChain.is_current_chain, 0) = ?
        |        AND (? OR shopChain.is_pending_shop = ?)
        |        AND shopChain.is_current_shop = 1
        |    
        """.trimMargin()
    // Three placeholders: isCurrentChain, then isPending twice for the pending filter.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(3, _sql)
    var _argIndex: Int = 1
    val _tmp: Int = if (isCurrentChain) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    val _tmp_1: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 3
    val _tmp_2: Int = if (isPending) 1 else 0
    // Only placeholders 1 and 2 are bound above; the third value, isPending as 1 or 0, goes with
    // the statement and index 3 into a_2.b.
    val _cancellationSignal: CancellationSignal = a_2.b(_statement, _argIndex, _tmp_2.toLong())
    return CoroutinesRoom.b(database, _cancellationSignal, CurrentNativeShopChainCallable(this,
        _statement))
  }

  /**
   * Returns a link row in a native city whose chain is marked current; LIMIT 1 keeps a single row
   * even when several links share the flag.
   */
  public override suspend fun getCurrentChainNative(): ShopChain? {
    val _sql: String =
        """
        |
        |        SELECT shopChain.* FROM cities_chains_shops AS shopChain
        |        INNER JOIN cities AS city
        |        ON shopChain.city_id = city.id
        |        WHERE city.is_native = 1
        |        AND COALESCE(shopChain.is_current_chain, 0) = 1
        |        LIMIT 1
        |    
        """.trimMargin()
    // The query has no placeholders, so the 0 count applies and a fresh CancellationSignal is made
    // directly.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(0, _sql)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.b(database, _cancellationSignal, CurrentChainNativeCallable(this,
        _statement))
  }

  /**
   * Pages all linked and unlinked shops with the optional chain and pending filters and an
   * optional current-shop-first order, without any city filter.
   */
  public override fun getCurrentShopsPagingSource(
    chainId: Int?,
    isPending: Boolean,
    currentFirst: Boolean,
  ): PagingSource<Int, Shop> {
    // As in searchShopsPagingSource, NULL distances sort before numeric ones within each current
    // and non-current group.
    val _sql: String =
        """
        |
        |        SELECT shop.* FROM shops AS shop
        |        LEFT JOIN cities_chains_shops AS shopChain
        |        ON shop.id = shopChain.shop_id
        |        WHERE (? IS NULL OR shopChain.chain_id = ?)
        |        AND (? OR shopChain.is_pending_shop = ?)
        |        ORDER BY CASE WHEN shopChain.is_current_shop = 1 AND ? THEN 0 ELSE 1 END, shop.distance, shop.id DESC
        |        
        """.trimMargin()
    // Five placeholders: chainId twice, isPending twice, currentFirst last.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(5, _sql)
    var _argIndex: Int = 1
    if (chainId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, chainId.toLong())
    }
    _argIndex = 2
    if (chainId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, chainId.toLong())
    }
    _argIndex = 3
    val _tmp: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 4
    val _tmp_1: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 5
    val _tmp_2: Int = if (currentFirst) 1 else 0
    _statement.bindLong(_argIndex, _tmp_2.toLong())
    return CurrentShopsDataSource(this,_statement, database, "shops","cities_chains_shops")
  }

  /**
   * The three flags are passed unchanged to UpdateShopsCurrentCallable.
   */
  public override suspend fun updateShopsCurrent(
    cityId: Int,
    isCurrent: Boolean,
    isPending: Boolean,
  ) {
    return CoroutinesRoom.c(database, UpdateShopsCurrentCallable(this, cityId, isCurrent, isPending))
  }

  public override suspend fun updateCurrentChains(isCurrent: Boolean, isPending: Boolean) {
    return CoroutinesRoom.c(database, UpdateCurrentChainsCallable(this, isCurrent, isPending))
  }

  public override suspend fun deleteShopChainsByCity(cityId: Int) {
    return CoroutinesRoom.c(database, DeleteShopChainsByCityCallable(this, cityId))
  }

  /**
   * Emits the current-shop link of a native city whose chain flag matches isCurrentChain; the SQL
   * is the same as getCurrentNativeShopChain plus LIMIT 1.
   */
  public override fun observeCurrentShopChains(isCurrentChain: Boolean, isPending: Boolean):
      Flow<ShopChain?> {
    val _sql: String =
        """
        |
        |        SELECT shopChain.* FROM cities_chains_shops AS shopChain
        |        INNER JOIN cities AS city
        |        ON shopChain.city_id = city.id
        |        WHERE city.is_native = 1
        |        AND COALESCE(shopChain.is_current_chain, 0) = ?
        |        AND (? OR shopChain.is_pending_shop = ?)
        |        AND shopChain.is_current_shop = 1
        |        LIMIT 1
        |    
        """.trimMargin()
    // Three placeholders bound in order: isCurrentChain, isPending, isPending.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(3, _sql)
    var _argIndex: Int = 1
    val _tmp: Int = if (isCurrentChain) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    val _tmp_1: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 3
    val _tmp_2: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp_2.toLong())
    // The table array lists both tables the SQL reads; keep it in step with the query if it
    // changes.
    return CoroutinesRoom.a(database, arrayOf("cities_chains_shops","cities"),
        ObserveCurrentShopChainsQuery(this, _statement))
  }

  /**
   * Three chain-scoped writes follow, each passing chainId to its own callable.
   */
  public override suspend fun clearChainShops(chainId: Int) {
    return CoroutinesRoom.c(database, ClearChainShopsCallable(this, chainId))
  }

  public override suspend fun deleteShopChainsByChain(chainId: Int) {
    return CoroutinesRoom.c(database, DeleteShopChainsByChainCallable(this, chainId))
  }

  public override suspend fun clearShopsOfChain(chainId: Int) {
    return CoroutinesRoom.c(database, ClearShopsOfChainCallable(this, chainId))
  }

  /**
   * Same SQL as getCurrentChainNative, but observed against the link and city tables instead of
   * read once.
   */
  public override fun observeCurrentChain(): Flow<ShopChain?> {
    val _sql: String =
        """
        |
        |        SELECT shopChain.* FROM cities_chains_shops AS shopChain
        |        INNER JOIN cities AS city
        |        ON shopChain.city_id = city.id
        |        WHERE city.is_native = 1
        |        AND COALESCE(shopChain.is_current_chain, 0) = 1
        |        LIMIT 1
        |    
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(0, _sql)
    return CoroutinesRoom.a(database, arrayOf("cities_chains_shops","cities"),
        ObserveCurrentChainQuery(this, _statement))
  }

  /**
   * True when at least one link row, in any city and for any chain, names this shop.
   */
  public override suspend fun hasChainLinkedToShop(shopId: Int): Boolean {
    val _sql: String =
        "SELECT EXISTS(SELECT * FROM cities_chains_shops WHERE shop_id = ?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    var _argIndex: Int = 1
    val _cancellationSignal: CancellationSignal = a_2.b(_statement, _argIndex, shopId.toLong())
    return CoroutinesRoom.b(database, _cancellationSignal,
        HasChainLinkedToShopCallable(this, _statement))
  }

  /**
   * Observes one chain row by id; only the chains table is listed, matching the single table the
   * query reads.
   */
  public override fun observeChainById(chainId: Int): Flow<Chain?> {
    val _sql: String = "SELECT * FROM chains WHERE id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, chainId.toLong())
    return CoroutinesRoom.a(database, arrayOf("chains"), ObserveChainByIdQuery(this,
        _statement))
  }

  /**
   * Answers true when the chains table holds any row at all; the SQL does not look at cities or
   * the native flag.
   */
  public override fun hasNativeChains(): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM chains)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(0, _sql)
    database.b()
    // The query runs here, not through a callable, so the result is read straight from this
    // cursor.
    val _cursor: Cursor = DBUtil.b(database, _statement, false)
    try {
      val _result: Boolean
      // An EXISTS query always yields one row; the else branch returns false when the cursor is
      // empty.
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        // Any non-zero value counts as true; EXISTS gives 1 or 0.
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _cursor.close()
      _statement.g()
    }
  }

  /**
   * Observes one shop row by id, depending only on the shops table.
   */
  public override fun observeShopById(shopId: Int): Flow<Shop?> {
    val _sql: String = "SELECT * FROM shops WHERE id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, shopId.toLong())
    return CoroutinesRoom.a(database, arrayOf("shops"), ObserveShopByIdQuery(this,
        _statement))
  }

  public override suspend fun updateChain(chain: Chain) {
    return CoroutinesRoom.c(database, UpdateChainCallable(this, chain))
  }

  /**
   * EXISTS over the chains primary key gives 1 or 0, read as a Boolean by the callable.
   */
  public override suspend fun hasChainById(chainId: Int): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT * FROM chains WHERE id = ?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    var _argIndex: Int = 1
    val _cancellationSignal: CancellationSignal = a_2.b(_statement, _argIndex, chainId.toLong())
    return CoroutinesRoom.b(database, _cancellationSignal, HasChainByIdCallable(this, _statement))
  }

  /**
   * Same filters as getCurrentNativeShopChain wrapped in EXISTS, so it tells whether that query
   * would find a row.
   */
  public override suspend fun hasCurrentNativeShopChains(isCurrentChain: Boolean, isPending: Boolean): Boolean {
    val _sql: String =
        """
        |
        |        SELECT EXISTS(
        |            SELECT * FROM cities_chains_shops AS shopChain
        |            INNER JOIN cities AS city
        |            ON shopChain.city_id = city.id
        |            WHERE city.is_native = 1
        |            AND COALESCE(shopChain.is_current_chain, 0) = ?
        |            AND (? OR shopChain.is_pending_shop = ?)
        |            AND shopChain.is_current_shop = 1
        |        )
        |    
        """.trimMargin()
    // Three placeholders, bound in the same order as getCurrentNativeShopChain.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(3, _sql)
    var _argIndex: Int = 1
    val _tmp: Int = if (isCurrentChain) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    val _tmp_1: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 3
    val _tmp_2: Int = if (isPending) 1 else 0
    val _cancellationSignal: CancellationSignal = a_2.b(_statement, _argIndex, _tmp_2.toLong())
    return CoroutinesRoom.b(database, _cancellationSignal, HasCurrentNativeShopChainsCallable(this,
        _statement))
  }

  /**
   * Unlike hasCurrentNativeShopChains, this needs a matching row in shops through the inner join
   * and does not require is_current_shop = 1.
   */
  public override suspend fun hasCurrentNativeShops(isCurrentChain: Boolean, isPending: Boolean): Boolean {
    val _sql: String =
        """
        |
        |        SELECT EXISTS(
        |            SELECT shop.* FROM shops AS shop
        |            INNER JOIN cities_chains_shops AS shopChain
        |            ON shop.id = shopChain.shop_id
        |            INNER JOIN cities AS city
        |            ON shopChain.city_id = city.id
        |            WHERE city.is_native = 1
        |            AND COALESCE(shopChain.is_current_chain, 0) = ?
        |            AND (? OR shopChain.is_pending_shop = ?)
        |        )
        |    
        """.trimMargin()
    // Three placeholders: isCurrentChain, then isPending twice.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(3, _sql)
    var _argIndex: Int = 1
    val _tmp: Int = if (isCurrentChain) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    val _tmp_1: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 3
    val _tmp_2: Int = if (isPending) 1 else 0
    val _cancellationSignal: CancellationSignal = a_2.b(_statement, _argIndex, _tmp_2.toLong())
    return CoroutinesRoom.b(database, _cancellationSignal, HasCurrentNativeShopsCallable(this,
        _statement))
  }

  public override suspend fun deleteAllShopChains() {
    return CoroutinesRoom.c(database, DeleteAllShopChainsCallable(this))
  }

  public override suspend fun insertShopChain(chain: ShopChain) {
    return CoroutinesRoom.c(database, InsertShopChainCallable(this, chain))
  }

  /**
   * A shop may have several link rows; with no ORDER BY, LIMIT 1 returns whichever row SQLite
   * reaches first.
   */
  public override suspend fun getShopChainByShopId(shopId: Int): ShopChain? {
    val _sql: String = "SELECT * FROM cities_chains_shops WHERE shop_id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    var _argIndex: Int = 1
    val _cancellationSignal: CancellationSignal = a_2.b(_statement, _argIndex, shopId.toLong())
    return CoroutinesRoom.b(database, _cancellationSignal,
        GetShopChainByShopIdCallable(this, _statement))
  }

  /**
   * One placeholder for chainId; a missing chain gives a null result.
   */
  public override suspend fun getChainById(chainId: Int): Chain? {
    val _sql: String = "SELECT * FROM chains WHERE id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    var _argIndex: Int = 1
    val _cancellationSignal: CancellationSignal = a_2.b(_statement, _argIndex, chainId.toLong())
    return CoroutinesRoom.b(database, _cancellationSignal, GetChainByIdCallable(this, _statement))
  }

  /**
   * Checks for a native-city link that has a chain and is marked as the current chain, with NULL
   * flags counted as 0.
   */
  public override fun hasCurrentShopChainsWithChain(): Boolean {
    val _sql: String =
        """
        |
        |        SELECT EXISTS(
        |            SELECT * FROM cities_chains_shops AS shopChain
        |            INNER JOIN cities AS city
        |            ON shopChain.city_id = city.id
        |            WHERE city.is_native = 1
        |            AND shopChain.chain_id IS NOT NULL
        |            AND COALESCE(shopChain.is_current_chain, 0) = 1
        |        )
        |    
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(0, _sql)
    // Runs synchronously like hasNativeChains and reads the EXISTS value from the first row.
    database.b()
    val _cursor: Cursor = DBUtil.b(database, _statement, false)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        // Non-zero means a matching link exists.
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      // The cursor is closed and the statement's g call made whether or not reading threw.
      _cursor.close()
      _statement.g()
    }
  }

  public override suspend fun deleteShopChain(shopChain: ShopChain) {
    return CoroutinesRoom.c(database, DeleteShopChainCallable(this, shopChain))
  }

  /**
   * Pages chains linked to one city, one row per chain.
   */
  public override fun getChainsPagingSource(cityId: Int): PagingSource<Int, Chain> {
    // The WHERE on shopChain.city_id drops chains with no link in this city. GROUP BY folds
    // several links of a chain into one row, and the is_current value and sort key come from a row
    // of that group chosen by SQLite.
    val _sql: String =
        """
        |
        |     SELECT COALESCE(shopChain.is_current_chain, 0) AS is_current, chain.id,chain.name,chain.thumb_image_url,chain.count_available_shops,chain.index_in_response FROM chains AS chain
        |     LEFT JOIN cities_chains_shops AS shopChain
        |     ON chain.id = shopChain.chain_id
        |     WHERE shopChain.city_id = ?
        |     GROUP BY chain.id
        |     ORDER BY CASE WHEN shopChain.is_current_chain = 1 THEN 0 ELSE 1 END
        |     
        """.trimMargin()
    // One placeholder, for cityId.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, cityId.toLong())
    // Data source over the chains and link tables, matching the two tables the SQL reads.
    return ChainsDataSource(_statement, database, "chains", "cities_chains_shops")
  }
}
