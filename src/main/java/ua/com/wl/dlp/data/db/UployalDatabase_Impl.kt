package ua.com.wl.dlp.`data`.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import kotlin.Lazy
import kotlin.String
import kotlin.Suppress
import kotlin.collections.List
import kotlin.collections.Map
import kotlin.collections.MutableList
import kotlin.collections.MutableMap
import kotlin.collections.MutableSet
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.collections.mutableMapOf
import kotlin.collections.mutableSetOf
import kotlin.reflect.KClass
import ua.com.wl.dlp.`data`.db.dao.CartDao
import ua.com.wl.dlp.`data`.db.dao.CartDao_Impl
import ua.com.wl.dlp.`data`.db.dao.CitiesDao
import ua.com.wl.dlp.`data`.db.dao.CitiesDao_Impl
import ua.com.wl.dlp.`data`.db.dao.ConsumerDao
import ua.com.wl.dlp.`data`.db.dao.ConsumerDao_Impl
import ua.com.wl.dlp.`data`.db.dao.NotificationsDao
import ua.com.wl.dlp.`data`.db.dao.NotificationsDao_Impl
import ua.com.wl.dlp.`data`.db.dao.ShopsDao
import ua.com.wl.dlp.`data`.db.dao.OffersDao
import ua.com.wl.dlp.`data`.db.dao.OffersDao_Impl
import ua.com.wl.dlp.`data`.db.dao.OrdersDao
import ua.com.wl.dlp.`data`.db.dao.OrdersDao_Impl
import ua.com.wl.dlp.`data`.db.dao.PreOrdersDao
import ua.com.wl.dlp.`data`.db.dao.PreOrdersDao_Impl
import ua.com.wl.dlp.`data`.db.dao.ProfileDao
import ua.com.wl.dlp.`data`.db.dao.ProfileDao_Impl
import ua.com.wl.dlp.`data`.db.dao.ShopsDao_Impl
import ua.com.wl.dlp.`data`.db.dao.StoriesDao
import ua.com.wl.dlp.`data`.db.dao.StoriesDao_Impl

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UployalDatabase_Impl : UployalDatabase() {
  private val _citiesDao: Lazy<CitiesDao> = lazy {
    CitiesDao_Impl(this)
  }

  private val _consumerDao: Lazy<ConsumerDao> = lazy {
    ConsumerDao_Impl(this)
  }

  private val _notificationsDao: Lazy<NotificationsDao> = lazy {
    NotificationsDao_Impl(this)
  }

  private val _shopsDao: Lazy<ShopsDao> = lazy {
    ShopsDao_Impl(this)
  }

  private val _storiesDao: Lazy<StoriesDao> = lazy {
    StoriesDao_Impl(this)
  }

  private val _offersDao: Lazy<OffersDao> = lazy {
    OffersDao_Impl(this)
  }

  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  private val _cartDao: Lazy<CartDao> = lazy {
    CartDao_Impl(this)
  }

  private val _preOrdersDao: Lazy<PreOrdersDao> = lazy {
    PreOrdersDao_Impl(this)
  }

  private val _ordersDao: Lazy<OrdersDao> = lazy {
    OrdersDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "b4d92e1f7e3c5a86c9f2d8e15a7b3ca4", "c6e2a9d15b8f4a07e3d9b1c54a7f0e28") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isNative` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`uuid` INTEGER NOT NULL, `is_blocked` INTEGER, `first_name` TEXT, `patronymic` TEXT, `family_name` TEXT, `email` TEXT, `phone` TEXT, `city_id` INTEGER, `city_name` TEXT, `address` TEXT, `birth_date` TEXT, `gender` TEXT, `is_married` INTEGER, `comment` TEXT, `language` TEXT, `timezone` TEXT, `money_balance` TEXT, `bonuses_balance` INTEGER, `qr_code` TEXT, `invite_code` TEXT, `referral_code` TEXT, `referral_url` TEXT, `unread_notification_count` INTEGER, PRIMARY KEY(`uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `rank` (`uuid` INTEGER NOT NULL, `id` INTEGER, `pid` INTEGER, `name` TEXT, `about` TEXT, `thumb_icon` TEXT, `color` TEXT, `is_next_rank` INTEGER, `is_current_rank` INTEGER, `is_previous_rank` INTEGER, `is_reached` INTEGER, `permissions_cash_back_percentage` INTEGER, `permissions_is_booking_allowed` INTEGER, `permissions_is_pre_order_allowed` INTEGER, `permissions_is_offer_view_allowed` INTEGER, `permissions_is_offer_sharing_allowed` INTEGER, `permissions_is_article_sharing_allowed` INTEGER, `permissions_reward_amount_in_bonuses` INTEGER, `next_rank_criteria_days_registered_current_value` INTEGER, `next_rank_criteria_days_registered_required_value` INTEGER, `next_rank_criteria_profile_data_filled_current_value` INTEGER, `next_rank_criteria_profile_data_filled_required_value` INTEGER, `next_rank_criteria_sharing_count_current_value` INTEGER, `next_rank_criteria_sharing_count_required_value` INTEGER, `next_rank_criteria_comments_count_current_value` INTEGER, `next_rank_criteria_comments_count_required_value` INTEGER, `next_rank_criteria_referral_count_current_value` INTEGER, `next_rank_criteria_referral_count_required_value` INTEGER, `next_rank_criteria_payments_count_current_value` INTEGER, `next_rank_criteria_payments_count_required_value` INTEGER, `next_rank_criteria_spent_money_current_value` TEXT, `next_rank_criteria_spent_money_required_value` TEXT, `next_rank_criteria_spent_bonuses_current_value` INTEGER, `next_rank_criteria_spent_bonuses_required_value` INTEGER, `next_rank_criteria_collected_bonuses_current_value` INTEGER, `next_rank_criteria_collected_bonuses_required_value` INTEGER, `next_rank_criteria_collected_cash_back_current_value` INTEGER, `next_rank_criteria_collected_cash_back_required_value` INTEGER, PRIMARY KEY(`uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `date` TEXT, `is_read` INTEGER NOT NULL, `data_type` TEXT, `data_badge` TEXT, `data_sound` TEXT, `data_clickAction` TEXT, `data_targetObjectId` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cities_chains_shops` (`shop_id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `chain_id` INTEGER, `is_pending_shop` INTEGER NOT NULL, `is_current_shop` INTEGER NOT NULL, `is_current_chain` INTEGER, PRIMARY KEY(`shop_id`, `city_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`type` TEXT NOT NULL, `id` TEXT NOT NULL, `unique_key` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `count` INTEGER NOT NULL, `ids` TEXT, `number` TEXT, `date` TEXT, `name` TEXT, `start_date` TEXT, `end_date` TEXT, `is_displayed` INTEGER NOT NULL, `is_repeated` INTEGER NOT NULL, `is_viewed` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Offer` (`id` INTEGER NOT NULL, `name` TEXT, `imageUrl` TEXT, `permission_isPreOrderAllowed` INTEGER, `permission_isDeliveryAllowed` INTEGER, `priceInMoney` TEXT, `discountPrice` TEXT, `isSoldOut` INTEGER, `isWeighted` INTEGER, `weightStep` REAL, `isFavourite` INTEGER, `bonusesCollected` INTEGER, `description` TEXT, `variants` TEXT, `promos` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IndexInNovelties` (`offerId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`offerId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IndexInRubric` (`id` INTEGER NOT NULL, `offerId` INTEGER NOT NULL, `rubricId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IndexInSearch` (`offerId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`offerId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IndexInPromos` (`offerId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`offerId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IndexInFavourites` (`offerId` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL, PRIMARY KEY(`offerId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Cart` (`shopId` INTEGER NOT NULL, `offerId` INTEGER NOT NULL, `orderCounter` INTEGER NOT NULL, `orderCounterWeight` REAL, `reservationTime` TEXT, PRIMARY KEY(`shopId`, `offerId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LastPreOrder` (`id` INTEGER NOT NULL, `shopId` INTEGER NOT NULL, `readinessDatetime` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `isReady` INTEGER NOT NULL, `isCancelled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`id` INTEGER NOT NULL, `openedAt` TEXT, `closedAt` TEXT, `moneyCashBack` TEXT, `bonusesCashBack` INTEGER, `comment` TEXT, `rate` TEXT, `shop` TEXT, `staff` TEXT, `rsOrder` TEXT, `receipt` TEXT, `promotions` TEXT, `cachedIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4d92e1f7e3c5a86c9f2d8e15a7b3ca4')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `cities`")
        connection.execSQL("DROP TABLE IF EXISTS `profile`")
        connection.execSQL("DROP TABLE IF EXISTS `rank`")
        connection.execSQL("DROP TABLE IF EXISTS `notifications`")
        connection.execSQL("DROP TABLE IF EXISTS `cities_chains_shops`")
        connection.execSQL("DROP TABLE IF EXISTS `stories`")
        connection.execSQL("DROP TABLE IF EXISTS `Offer`")
        connection.execSQL("DROP TABLE IF EXISTS `IndexInNovelties`")
        connection.execSQL("DROP TABLE IF EXISTS `IndexInRubric`")
        connection.execSQL("DROP TABLE IF EXISTS `IndexInSearch`")
        connection.execSQL("DROP TABLE IF EXISTS `IndexInPromos`")
        connection.execSQL("DROP TABLE IF EXISTS `IndexInFavourites`")
        connection.execSQL("DROP TABLE IF EXISTS `Cart`")
        connection.execSQL("DROP TABLE IF EXISTS `LastPreOrder`")
        connection.execSQL("DROP TABLE IF EXISTS `Order`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsCities: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCities.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("isNative", TableInfo.Column("isNative", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCities: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCities: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCities: TableInfo = TableInfo("cities", _columnsCities, _foreignKeysCities,
            _indicesCities)
        val _existingCities: TableInfo = read(connection, "cities")
        if (!_infoCities.equals(_existingCities)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |cities(ua.com.wl.dlp.data.db.entities.shop.City).
              | Expected:
              |""".trimMargin() + _infoCities + """
              |
              | Found:
              |""".trimMargin() + _existingCities)
        }
        val _columnsProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProfile.put("uuid", TableInfo.Column("uuid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("is_blocked", TableInfo.Column("is_blocked", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("patronymic", TableInfo.Column("patronymic", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("family_name", TableInfo.Column("family_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("city_id", TableInfo.Column("city_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("city_name", TableInfo.Column("city_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("address", TableInfo.Column("address", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("birth_date", TableInfo.Column("birth_date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("is_married", TableInfo.Column("is_married", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("language", TableInfo.Column("language", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("timezone", TableInfo.Column("timezone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("money_balance", TableInfo.Column("money_balance", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("bonuses_balance", TableInfo.Column("bonuses_balance", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("qr_code", TableInfo.Column("qr_code", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("invite_code", TableInfo.Column("invite_code", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("referral_code", TableInfo.Column("referral_code", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("referral_url", TableInfo.Column("referral_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile.put("unread_notification_count", TableInfo.Column("unread_notification_count", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfile: TableInfo = TableInfo("profile", _columnsProfile, _foreignKeysProfile,
            _indicesProfile)
        val _existingProfile: TableInfo = read(connection, "profile")
        if (!_infoProfile.equals(_existingProfile)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |profile(ua.com.wl.dlp.data.db.entities.consumer.profile.Profile).
              | Expected:
              |""".trimMargin() + _infoProfile + """
              |
              | Found:
              |""".trimMargin() + _existingProfile)
        }
        val _columnsRank: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRank.put("uuid", TableInfo.Column("uuid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("id", TableInfo.Column("id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("pid", TableInfo.Column("pid", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("about", TableInfo.Column("about", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("thumb_icon", TableInfo.Column("thumb_icon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("color", TableInfo.Column("color", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("is_next_rank", TableInfo.Column("is_next_rank", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("is_current_rank", TableInfo.Column("is_current_rank", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("is_previous_rank", TableInfo.Column("is_previous_rank", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("is_reached", TableInfo.Column("is_reached", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("permissions_cash_back_percentage", TableInfo.Column("permissions_cash_back_percentage", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("permissions_is_booking_allowed", TableInfo.Column("permissions_is_booking_allowed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("permissions_is_pre_order_allowed", TableInfo.Column("permissions_is_pre_order_allowed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("permissions_is_offer_view_allowed", TableInfo.Column("permissions_is_offer_view_allowed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("permissions_is_offer_sharing_allowed", TableInfo.Column("permissions_is_offer_sharing_allowed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("permissions_is_article_sharing_allowed", TableInfo.Column("permissions_is_article_sharing_allowed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("permissions_reward_amount_in_bonuses", TableInfo.Column("permissions_reward_amount_in_bonuses", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_days_registered_current_value", TableInfo.Column("next_rank_criteria_days_registered_current_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_days_registered_required_value", TableInfo.Column("next_rank_criteria_days_registered_required_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_profile_data_filled_current_value", TableInfo.Column("next_rank_criteria_profile_data_filled_current_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_profile_data_filled_required_value", TableInfo.Column("next_rank_criteria_profile_data_filled_required_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_sharing_count_current_value", TableInfo.Column("next_rank_criteria_sharing_count_current_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_sharing_count_required_value", TableInfo.Column("next_rank_criteria_sharing_count_required_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_comments_count_current_value", TableInfo.Column("next_rank_criteria_comments_count_current_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_comments_count_required_value", TableInfo.Column("next_rank_criteria_comments_count_required_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_referral_count_current_value", TableInfo.Column("next_rank_criteria_referral_count_current_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_referral_count_required_value", TableInfo.Column("next_rank_criteria_referral_count_required_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_payments_count_current_value", TableInfo.Column("next_rank_criteria_payments_count_current_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_payments_count_required_value", TableInfo.Column("next_rank_criteria_payments_count_required_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_spent_money_current_value", TableInfo.Column("next_rank_criteria_spent_money_current_value", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_spent_money_required_value", TableInfo.Column("next_rank_criteria_spent_money_required_value", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_spent_bonuses_current_value", TableInfo.Column("next_rank_criteria_spent_bonuses_current_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_spent_bonuses_required_value", TableInfo.Column("next_rank_criteria_spent_bonuses_required_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_collected_bonuses_current_value", TableInfo.Column("next_rank_criteria_collected_bonuses_current_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_collected_bonuses_required_value", TableInfo.Column("next_rank_criteria_collected_bonuses_required_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_collected_cash_back_current_value", TableInfo.Column("next_rank_criteria_collected_cash_back_current_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRank.put("next_rank_criteria_collected_cash_back_required_value", TableInfo.Column("next_rank_criteria_collected_cash_back_required_value", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRank: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRank: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRank: TableInfo = TableInfo("rank", _columnsRank, _foreignKeysRank,
            _indicesRank)
        val _existingRank: TableInfo = read(connection, "rank")
        if (!_infoRank.equals(_existingRank)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |rank(ua.com.wl.dlp.data.db.entities.consumer.rank.Rank).
              | Expected:
              |""".trimMargin() + _infoRank + """
              |
              | Found:
              |""".trimMargin() + _existingRank)
        }
        val _columnsNotifications: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNotifications.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("message", TableInfo.Column("message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("date", TableInfo.Column("date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("is_read", TableInfo.Column("is_read", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("data_type", TableInfo.Column("data_type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("data_badge", TableInfo.Column("data_badge", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("data_sound", TableInfo.Column("data_sound", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("data_clickAction", TableInfo.Column("data_clickAction", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotifications.put("data_targetObjectId", TableInfo.Column("data_targetObjectId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotifications: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotifications: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotifications: TableInfo = TableInfo("notifications", _columnsNotifications,
            _foreignKeysNotifications, _indicesNotifications)
        val _existingNotifications: TableInfo = read(connection, "notifications")
        if (!_infoNotifications.equals(_existingNotifications)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |notifications(ua.com.wl.dlp.data.db.entities.history.notifications.Notification).
              | Expected:
              |""".trimMargin() + _infoNotifications + """
              |
              | Found:
              |""".trimMargin() + _existingNotifications)
        }
        val _columnsStories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStories.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("unique_key", TableInfo.Column("unique_key", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("text", TableInfo.Column("text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("count", TableInfo.Column("count", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("ids", TableInfo.Column("ids", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("number", TableInfo.Column("number", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("date", TableInfo.Column("date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("start_date", TableInfo.Column("start_date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("end_date", TableInfo.Column("end_date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("is_displayed", TableInfo.Column("is_displayed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("is_repeated", TableInfo.Column("is_repeated", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("is_viewed", TableInfo.Column("is_viewed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("page", TableInfo.Column("page", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _infoStories: TableInfo = TableInfo("stories", _columnsStories, mutableSetOf(), mutableSetOf())
        val _existingStories: TableInfo = read(connection, "stories")
        if (!_infoStories.equals(_existingStories)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |stories(ua.com.wl.dlp.data.db.entities.story.Story).
              | Expected:
              |""".trimMargin() + _infoStories + """
              |
              | Found:
              |""".trimMargin() + _existingStories)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cities",
        "profile", "rank", "notifications", "cities_chains_shops", "stories", "Offer", "IndexInNovelties",
        "IndexInRubric", "IndexInSearch", "IndexInPromos", "IndexInFavourites", "Cart", "LastPreOrder", "Order")
  }

  public override fun clearAllTables() {
    super.performClear(false, "cities", "profile", "rank", "notifications", "cities_chains_shops", "stories", "Offer",
        "IndexInNovelties", "IndexInRubric", "IndexInSearch", "IndexInPromos", "IndexInFavourites", "Cart", "LastPreOrder", "Order")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CitiesDao::class, CitiesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConsumerDao::class, ConsumerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationsDao::class, NotificationsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShopsDao::class, emptyList())
    _typeConvertersMap.put(StoriesDao::class, StoriesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OffersDao::class, OffersDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProfileDao::class, emptyList())
    _typeConvertersMap.put(CartDao::class, CartDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PreOrdersDao::class, PreOrdersDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrdersDao::class, OrdersDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun citiesDao(): CitiesDao = _citiesDao.value

  public override fun consumerDao(): ConsumerDao = _consumerDao.value

  public override fun notificationsDao(): NotificationsDao = _notificationsDao.value

  public override fun shopsDao(): ShopsDao = _shopsDao.value

  public override fun storiesDao(): StoriesDao = _storiesDao.value

  public override fun offersDao(): OffersDao = _offersDao.value

  public override fun profileDao(): ProfileDao = _profileDao.value

  public override fun cartDao(): CartDao = _cartDao.value

  public override fun preOrdersDao(): PreOrdersDao = _preOrdersDao.value

  public override fun ordersDao(): OrdersDao = _ordersDao.value
}
