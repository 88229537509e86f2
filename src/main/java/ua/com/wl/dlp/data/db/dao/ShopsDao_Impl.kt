/*
 * Writes and reads shop data in a Room database. It writes an edited Shop entity back into the
 * shops table, inserts ShopChain rows, sets the current-shop flag on a city's shop chain rows, and
 * streams the single current shop chain of the native city as a Flow. The writes go through
 * CoroutinesRoom.execute, which suspends the caller and runs the work in a database transaction.
 * The read is registered with CoroutinesRoom.createFlow, so it runs again whenever
 * cities_chains_shops or cities changes. The Shop update adapter flattens the entity and its
 * embedded objects into 79 positional parameters, using the converter fields to turn list and
 * schedule values into single strings.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.db.SupportSQLiteStatement
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.converters.StringListConverter
import ua.com.wl.dlp.data.db.converters.shop.ShopServiceConverter
import ua.com.wl.dlp.data.db.converters.shop.permissions.pre_order.ShopPreOrderDeliveryPriceConverter
import ua.com.wl.dlp.data.db.converters.shop.permissions.pre_order.ShopPreOrderScheduleConverter
import ua.com.wl.dlp.data.db.converters.shop.reservation.ShopReservationWorkScheduleConverter
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryOption
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryOptions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPaymentOption
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPaymentOptions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.reservation.ShopReservationConfiguration
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.ShopChain

/**
 * Takes the concrete database and exposes it as a plain RoomDatabase through database. The
 * converters and adapters are per-instance state, so one DAO instance reuses the same converter
 * objects for every bind.
 */
class ShopsDao_Impl(private val __db: UployalDatabase) : ShopsDao {
  /**
   * Every transaction, compiled statement and flow in this class goes through this reference,
   * which is the same object passed to the constructor.
   */
  val database: RoomDatabase = __db

  /**
   * Used inside the Shop update adapter to turn availableServices into the single string stored in
   * the services column, which is column 10; a null result is stored as SQL NULL.
   */
  private val shopServiceConverter: ShopServiceConverter = ShopServiceConverter()

  /**
   * Turns preOrderDeliveryPossiblePrices into the text of column 28 while a Shop is being bound.
   */
  private val shopPreOrderDeliveryPriceConverter: ShopPreOrderDeliveryPriceConverter =
      ShopPreOrderDeliveryPriceConverter()

  /**
   * Turns preOrderAvailableWorkSchedule into the text of column 29.
   */
  private val shopPreOrderScheduleConverter: ShopPreOrderScheduleConverter =
      ShopPreOrderScheduleConverter()

  /**
   * Turns reservationWorkSchedule into the text of column 30.
   */
  private val shopReservationWorkScheduleConverter: ShopReservationWorkScheduleConverter =
      ShopReservationWorkScheduleConverter()

  /**
   * Assigned in init and given the chain passed to insertShopChain; its SQL and binding belong to
   * ShopChainInsertionAdapter.
   */
  private val __insertionAdapterOfShopChain: EntityInsertionAdapter<ShopChain>

  /**
   * Assigned in init to an anonymous adapter whose query text and bind indexes must change
   * together. Adding, removing or moving a column of the shops table means editing both the SET
   * list and every index in bind.
   */
  private val __updateAdapterOfShop: EntityDeletionOrUpdateAdapter<Shop>

  /**
   * Both adapter fields are assigned here, once per DAO, and then reused for every call.
   */
  init {
    // The insertion adapter is a separate class constructed with this DAO and the database.
    this.__insertionAdapterOfShopChain = ShopChainInsertionAdapter(this, __db)
    // Room's update adapter compiles the SQL returned by createQuery and calls bind with each
    // entity before running it as an update.
    this.__updateAdapterOfShop = object : EntityDeletionOrUpdateAdapter<Shop>(__db) {
      // With OR ABORT, if a constraint fails, SQLite stops this statement, undoes its own changes
      // and reports an error instead of skipping the row. The trailing WHERE id = ? picks the row
      // by the entity's id. Column 1 is set from the same id, so the key is rewritten with its
      // current value and never moves.
      override fun createQuery(): String =
          "UPDATE OR ABORT `shops` SET `id` = ?,`name` = ?,`about` = ?,`address` = ?,`schedule` = ?,`is_pending` = ?,`thumb_logo_url` = ?,`thumb_photo_url` = ?,`thumb_photo_urls` = ?,`services` = ?,`distance` = ?,`is_current` = ?,`index_in_response` = ?,`location_lat` = ?,`location_lng` = ?,`contact_phone` = ?,`contact_home_page_url` = ?,`contact_facebook_page_url` = ?,`contact_instagram_page_url` = ?,`permission_cash_back` = ?,`permission_is_booking_allowed` = ?,`permission_is_pre_order_allowed` = ?,`permission_is_delivery_allowed` = ?,`permission_is_takeaway_allowed` = ?,`permission_is_in_place_allowed` = ?,`permission_is_online_payment_available` = ?,`permission_pre_order_delivery_minimal_amount` = ?,`permission_pre_order_delivery_possible_prices` = ?,`permission_pre_order_available_work_schedule` = ?,`permission_reservation_work_schedule` = ?,`permission_reward_receipt` = ?,`permission_reward_regular` = ?,`permission_happy_hours` = ?,`permission_pre_order_payment_options_option_in_place_by_cash` = ?,`permission_pre_order_payment_options_option_in_place_by_card` = ?,`permission_pre_order_payment_options_option_in_place_online` = ?,`permission_pre_order_payment_options_option_in_delivery_by_cash` = ?,`permission_pre_order_payment_options_option_in_delivery_by_card` = ?,`permission_pre_order_payment_options_option_in_delivery_online` = ?,`permission_pre_order_payment_options_option_in_takeaway_by_cash` = ?,`permission_pre_order_payment_options_option_in_takeaway_by_card` = ?,`permission_pre_order_payment_options_option_in_takeaway_online` = ?,`permission_pre_order_delivery_options_option_time_in_place_expected_readiness` = ?,`permission_pre_order_delivery_options_option_time_in_place_days_ahead` = ?,`permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness` = ?,`permission_pre_order_delivery_options_option_time_in_delivery_days_ahead` = ?,`permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness` = ?,`permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead` = ?,`permission_reservation_configuration_min_guests_count` = ?,`permission_reservation_configuration_max_guests_count` = ?,`permission_reservation_configuration_min_reservation_time` = ?,`permission_reservation_configuration_fully_reserved` = ?,`booking_param_date` = ?,`booking_param_time_from` = ?,`booking_param_time_to` = ?,`booking_param_reserve_one_table` = ?,`booking_param_guests_count` = ?,`booking_param_child_guests_count` = ?,`booking_param_pre_order_flag` = ?,`booking_param_smoking_place_flag` = ?,`booking_param_comment` = ?,`pre_order_param_date` = ?,`pre_order_param_time` = ?,`pre_order_param_comment` = ?,`pre_order_param_delivery_type` = ?,`pre_order_param_street_name` = ?,`pre_order_param_house_number` = ?,`pre_order_param_house_entrance` = ?,`pre_order_param_intercom_code` = ?,`pre_order_param_floor_number` = ?,`pre_order_param_office_number` = ?,`pre_order_param_table_number` = ?,`pre_order_param_persons_count` = ?,`pre_order_param_payment_method` = ?,`pre_order_param_use_bonuses` = ?,`pre_order_param_bonuses_amount` = ?,`pre_order_param_payment_banknote` = ?,`pre_order_param_operator_callback` = ? WHERE `id` = ?"

      // Binds all 78 columns in query order, then the id again for the WHERE clause
      override fun bind(statement: SupportSQLiteStatement, entity: Shop) {
        // id is non-null, so it is bound directly with no null branch; each nullable text field
        // below chooses between bindNull and bindString.
        statement.bindLong(1, entity.id.toLong())
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.name)
        }
        if (entity.about == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.about)
        }
        if (entity.address == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.address)
        }
        if (entity.schedule == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.schedule)
        }
        // Nullable Booleans are stored three-state: true as 1, false as 0 and null as SQL NULL, so
        // a missing flag stays distinct from false. Every Boolean? field in this method follows
        // the same two-step pattern: first map it to Int?, then bind it.
        val isPendingInt: Int?
        val isPending = entity.isPending
        if (isPending == null) {
          isPendingInt = null
        } else {
          isPendingInt = if (isPending) 1 else 0
        }
        if (isPendingInt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, isPendingInt.toLong())
        }
        if (entity.thumbLogoUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.thumbLogoUrl)
        }
        if (entity.thumbPhotoUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.thumbPhotoUrl)
        }
        // StringListConverter is called on its type rather than through a field, unlike the other
        // converters. The whole list becomes one string in column 9, and a null result stores
        // NULL.
        val serializedPhotoUrls: String? = StringListConverter.serialize(entity.thumbPhotoUrls)
        if (serializedPhotoUrls == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, serializedPhotoUrls)
        }
        // The qualified this@ShopsDao_Impl reaches the DAO's converter field from inside the
        // anonymous adapter object.
        val serializedServices: String? = this@ShopsDao_Impl.shopServiceConverter.serialize(entity.availableServices)
        if (serializedServices == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, serializedServices)
        }
        if (entity.distance == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, entity.distance.toDouble())
        }
        // isSelected is non-null and goes into the is_current column as 1 or 0, never NULL.
        // Columns follow the query text, not the property names.
        statement.bindLong(12, if (entity.isSelected) 1 else 0)
        // selectedIndex fills index_in_response as an integer.
        statement.bindLong(13, entity.selectedIndex.toLong())
        // Embedded objects are flattened into prefixed columns. When the whole object is null,
        // each of its columns is bound to NULL, so positions 14 and 15 receive a value on both
        // paths.
        val _tmpLocation: ShopLocation? = entity.location
        if (_tmpLocation != null) {
          if (_tmpLocation.latitude == null) {
            statement.bindNull(14)
          } else {
            // Latitude and longitude are bound as text, not numbers, so they are stored exactly as
            // the strings held by ShopLocation.
            statement.bindString(14, _tmpLocation.latitude)
          }
          if (_tmpLocation.longitude == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmpLocation.longitude)
          }
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
        }
        // Contacts fill columns 16 to 19 in the order phone, home page, Facebook page, Instagram
        // page; a null Contacts nulls all four.
        val _tmpContacts: Contacts? = entity.contacts
        if (_tmpContacts != null) {
          if (_tmpContacts.phone == null) {
            statement.bindNull(16)
          } else {
            statement.bindString(16, _tmpContacts.phone)
          }
          if (_tmpContacts.homePageUrl == null) {
            statement.bindNull(17)
          } else {
            statement.bindString(17, _tmpContacts.homePageUrl)
          }
          if (_tmpContacts.facebookPageUrl == null) {
            statement.bindNull(18)
          } else {
            statement.bindString(18, _tmpContacts.facebookPageUrl)
          }
          if (_tmpContacts.instagramPageUrl == null) {
            statement.bindNull(19)
          } else {
            statement.bindString(19, _tmpContacts.instagramPageUrl)
          }
        } else {
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // Permissions own the largest block, columns 20 to 52, including three nested embedded
        // objects. A null permissions object nulls the whole range in the else branch after this
        // block.
        val _tmpPermissions: ShopPermissions? = entity.permissions
        if (_tmpPermissions != null) {
          if (_tmpPermissions.cashBack == null) {
            statement.bindNull(20)
          } else {
            // cashBack is numeric and stored as an integer via toLong.
            statement.bindLong(20, _tmpPermissions.cashBack.toLong())
          }
          val bookingAllowedInt: Int?
          val bookingAllowed = _tmpPermissions.isBookingAllowed
          if (bookingAllowed == null) {
            bookingAllowedInt = null
          } else {
            bookingAllowedInt = if (bookingAllowed) 1 else 0
          }
          if (bookingAllowedInt == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, bookingAllowedInt.toLong())
          }
          val preOrderAllowedInt: Int?
          val preOrderAllowed = _tmpPermissions.isPreOrderAllowed
          if (preOrderAllowed == null) {
            preOrderAllowedInt = null
          } else {
            preOrderAllowedInt = if (preOrderAllowed) 1 else 0
          }
          if (preOrderAllowedInt == null) {
            statement.bindNull(22)
          } else {
            statement.bindLong(22, preOrderAllowedInt.toLong())
          }
          val deliveryAllowedInt: Int?
          val deliveryAllowed = _tmpPermissions.isDeliveryAllowed
          if (deliveryAllowed == null) {
            deliveryAllowedInt = null
          } else {
            deliveryAllowedInt = if (deliveryAllowed) 1 else 0
          }
          if (deliveryAllowedInt == null) {
            statement.bindNull(23)
          } else {
            statement.bindLong(23, deliveryAllowedInt.toLong())
          }
          val takeawayAllowedInt: Int?
          val takeawayAllowed = _tmpPermissions.isTakeawayAllowed
          if (takeawayAllowed == null) {
            takeawayAllowedInt = null
          } else {
            takeawayAllowedInt = if (takeawayAllowed) 1 else 0
          }
          if (takeawayAllowedInt == null) {
            statement.bindNull(24)
          } else {
            statement.bindLong(24, takeawayAllowedInt.toLong())
          }
          val inPlaceAllowedInt: Int?
          val inPlaceAllowed = _tmpPermissions.isInPlaceAllowed
          if (inPlaceAllowed == null) {
            inPlaceAllowedInt = null
          } else {
            inPlaceAllowedInt = if (inPlaceAllowed) 1 else 0
          }
          if (inPlaceAllowedInt == null) {
            statement.bindNull(25)
          } else {
            statement.bindLong(25, inPlaceAllowedInt.toLong())
          }
          val onlinePaymentInt: Int?
          val onlinePayment = _tmpPermissions.isOnlinePaymentAvailable
          if (onlinePayment == null) {
            onlinePaymentInt = null
          } else {
            onlinePaymentInt = if (onlinePayment) 1 else 0
          }
          if (onlinePaymentInt == null) {
            statement.bindNull(26)
          } else {
            statement.bindLong(26, onlinePaymentInt.toLong())
          }
          // The minimal delivery amount is held and stored as text, unlike cashBack.
          if (_tmpPermissions.preOrderDeliveryMinimalAmount == null) {
            statement.bindNull(27)
          } else {
            statement.bindString(27, _tmpPermissions.preOrderDeliveryMinimalAmount)
          }
          // Each of the three converters turns a structured value into one string; when a
          // converter returns null, the column gets NULL.
          val serializedPossiblePrices: String? =
              this@ShopsDao_Impl.shopPreOrderDeliveryPriceConverter.serialize(_tmpPermissions.preOrderDeliveryPossiblePrices)
          if (serializedPossiblePrices == null) {
            statement.bindNull(28)
          } else {
            statement.bindString(28, serializedPossiblePrices)
          }
          val serializedPreOrderSchedule: String? =
              this@ShopsDao_Impl.shopPreOrderScheduleConverter.serialize(_tmpPermissions.preOrderAvailableWorkSchedule)
          if (serializedPreOrderSchedule == null) {
            statement.bindNull(29)
          } else {
            statement.bindString(29, serializedPreOrderSchedule)
          }
          val serializedReservationSchedule: String? =
              this@ShopsDao_Impl.shopReservationWorkScheduleConverter.serialize(_tmpPermissions.reservationWorkSchedule)
          if (serializedReservationSchedule == null) {
            statement.bindNull(30)
          } else {
            statement.bindString(30, serializedReservationSchedule)
          }
          // The reward and happy-hours flags in columns 31 to 33 use the same 1, 0 or NULL
          // encoding as the other flags.
          val rewardReceiptInt: Int?
          val rewardReceipt = _tmpPermissions.rewardReceipt
          if (rewardReceipt == null) {
            rewardReceiptInt = null
          } else {
            rewardReceiptInt = if (rewardReceipt) 1 else 0
          }
          if (rewardReceiptInt == null) {
            statement.bindNull(31)
          } else {
            statement.bindLong(31, rewardReceiptInt.toLong())
          }
          val rewardRegularInt: Int?
          val rewardRegular = _tmpPermissions.rewardRegular
          if (rewardRegular == null) {
            rewardRegularInt = null
          } else {
            rewardRegularInt = if (rewardRegular) 1 else 0
          }
          if (rewardRegularInt == null) {
            statement.bindNull(32)
          } else {
            statement.bindLong(32, rewardRegularInt.toLong())
          }
          val happyHoursInt: Int?
          val happyHours = _tmpPermissions.happyHours
          if (happyHours == null) {
            happyHoursInt = null
          } else {
            happyHoursInt = if (happyHours) 1 else 0
          }
          if (happyHoursInt == null) {
            statement.bindNull(33)
          } else {
            statement.bindLong(33, happyHoursInt.toLong())
          }
          // Payment options take columns 34 to 42, three options times byCash, byCard and online.
          // By the column names in the query, firstOption maps to in_place, secondOption to
          // in_delivery and thirdOption to in_takeaway.
          val _tmpPreOrderPaymentOptions: ShopPreOrderPaymentOptions? =
              _tmpPermissions.preOrderPaymentOptions
          if (_tmpPreOrderPaymentOptions != null) {
            val _tmpFirstOption: ShopPreOrderPaymentOption? =
                _tmpPreOrderPaymentOptions.firstOption
            // For example, a firstOption with byCash true, byCard null and online false binds 1,
            // NULL and 0 to columns 34, 35 and 36.
            if (_tmpFirstOption != null) {
              val firstByCashInt: Int?
              val firstByCash = _tmpFirstOption.byCash
              if (firstByCash == null) {
                firstByCashInt = null
              } else {
                firstByCashInt = if (firstByCash) 1 else 0
              }
              if (firstByCashInt == null) {
                statement.bindNull(34)
              } else {
                statement.bindLong(34, firstByCashInt.toLong())
              }
              val firstByCardInt: Int?
              val firstByCard = _tmpFirstOption.byCard
              if (firstByCard == null) {
                firstByCardInt = null
              } else {
                firstByCardInt = if (firstByCard) 1 else 0
              }
              if (firstByCardInt == null) {
                statement.bindNull(35)
              } else {
                statement.bindLong(35, firstByCardInt.toLong())
              }
              val firstOnlineInt: Int?
              val firstOnline = _tmpFirstOption.online
              if (firstOnline == null) {
                firstOnlineInt = null
              } else {
                firstOnlineInt = if (firstOnline) 1 else 0
              }
              if (firstOnlineInt == null) {
                statement.bindNull(36)
              } else {
                statement.bindLong(36, firstOnlineInt.toLong())
              }
            } else {
              // Every slot is bound on every path so each parameter position gets a value for this
              // entity; here the three slots of a missing firstOption become NULL.
              statement.bindNull(34)
              statement.bindNull(35)
              statement.bindNull(36)
            }
            val _tmpSecondOption: ShopPreOrderPaymentOption? =
                _tmpPreOrderPaymentOptions.secondOption
            if (_tmpSecondOption != null) {
              val secondByCashInt: Int?
              val secondByCash = _tmpSecondOption.byCash
              if (secondByCash == null) {
                secondByCashInt = null
              } else {
                secondByCashInt = if (secondByCash) 1 else 0
              }
              if (secondByCashInt == null) {
                statement.bindNull(37)
              } else {
                statement.bindLong(37, secondByCashInt.toLong())
              }
              val secondByCardInt: Int?
              val secondByCard = _tmpSecondOption.byCard
              if (secondByCard == null) {
                secondByCardInt = null
              } else {
                secondByCardInt = if (secondByCard) 1 else 0
              }
              if (secondByCardInt == null) {
                statement.bindNull(38)
              } else {
                statement.bindLong(38, secondByCardInt.toLong())
              }
              val secondOnlineInt: Int?
              val secondOnline = _tmpSecondOption.online
              if (secondOnline == null) {
                secondOnlineInt = null
              } else {
                secondOnlineInt = if (secondOnline) 1 else 0
              }
              if (secondOnlineInt == null) {
                statement.bindNull(39)
              } else {
                statement.bindLong(39, secondOnlineInt.toLong())
              }
            } else {
              statement.bindNull(37)
              statement.bindNull(38)
              statement.bindNull(39)
            }
            val _tmpThirdOption: ShopPreOrderPaymentOption? =
                _tmpPreOrderPaymentOptions.thirdOption
            if (_tmpThirdOption != null) {
              val thirdByCashInt: Int?
              val thirdByCash = _tmpThirdOption.byCash
              if (thirdByCash == null) {
                thirdByCashInt = null
              } else {
                thirdByCashInt = if (thirdByCash) 1 else 0
              }
              if (thirdByCashInt == null) {
                statement.bindNull(40)
              } else {
                statement.bindLong(40, thirdByCashInt.toLong())
              }
              val thirdByCardInt: Int?
              val thirdByCard = _tmpThirdOption.byCard
              if (thirdByCard == null) {
                thirdByCardInt = null
              } else {
                thirdByCardInt = if (thirdByCard) 1 else 0
              }
              if (thirdByCardInt == null) {
                statement.bindNull(41)
              } else {
                statement.bindLong(41, thirdByCardInt.toLong())
              }
              val thirdOnlineInt: Int?
              val thirdOnline = _tmpThirdOption.online
              if (thirdOnline == null) {
                thirdOnlineInt = null
              } else {
                thirdOnlineInt = if (thirdOnline) 1 else 0
              }
              if (thirdOnlineInt == null) {
                statement.bindNull(42)
              } else {
                statement.bindLong(42, thirdOnlineInt.toLong())
              }
            } else {
              statement.bindNull(40)
              statement.bindNull(41)
              statement.bindNull(42)
            }
          } else {
            // With no payment options object at all, all nine payment columns, 34 to 42, become
            // NULL.
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
            statement.bindNull(37)
            statement.bindNull(38)
            statement.bindNull(39)
            statement.bindNull(40)
            statement.bindNull(41)
            statement.bindNull(42)
          }
          // Delivery options take columns 43 to 48, two per option: expectedReadiness, then
          // daysAhead, both stored as integers via toLong. By column name, first is in_place,
          // second is in_delivery and third is in_takeaway.
          val _tmpPreOrderDeliveryOptions: ShopPreOrderDeliveryOptions? =
              _tmpPermissions.preOrderDeliveryOptions
          if (_tmpPreOrderDeliveryOptions != null) {
            val _tmpFirstDeliveryOption: ShopPreOrderDeliveryOption? =
                _tmpPreOrderDeliveryOptions.firstOption
            if (_tmpFirstDeliveryOption != null) {
              if (_tmpFirstDeliveryOption.expectedReadiness == null) {
                statement.bindNull(43)
              } else {
                statement.bindLong(43, _tmpFirstDeliveryOption.expectedReadiness.toLong())
              }
              if (_tmpFirstDeliveryOption.daysAhead == null) {
                statement.bindNull(44)
              } else {
                statement.bindLong(44, _tmpFirstDeliveryOption.daysAhead.toLong())
              }
            } else {
              statement.bindNull(43)
              statement.bindNull(44)
            }
            val _tmpSecondDeliveryOption: ShopPreOrderDeliveryOption? =
                _tmpPreOrderDeliveryOptions.secondOption
            if (_tmpSecondDeliveryOption != null) {
              if (_tmpSecondDeliveryOption.expectedReadiness == null) {
                statement.bindNull(45)
              } else {
                statement.bindLong(45, _tmpSecondDeliveryOption.expectedReadiness.toLong())
              }
              if (_tmpSecondDeliveryOption.daysAhead == null) {
                statement.bindNull(46)
              } else {
                statement.bindLong(46, _tmpSecondDeliveryOption.daysAhead.toLong())
              }
            } else {
              statement.bindNull(45)
              statement.bindNull(46)
            }
            val _tmpThirdDeliveryOption: ShopPreOrderDeliveryOption? =
                _tmpPreOrderDeliveryOptions.thirdOption
            if (_tmpThirdDeliveryOption != null) {
              if (_tmpThirdDeliveryOption.expectedReadiness == null) {
                statement.bindNull(47)
              } else {
                statement.bindLong(47, _tmpThirdDeliveryOption.expectedReadiness.toLong())
              }
              if (_tmpThirdDeliveryOption.daysAhead == null) {
                statement.bindNull(48)
              } else {
                statement.bindLong(48, _tmpThirdDeliveryOption.daysAhead.toLong())
              }
            } else {
              statement.bindNull(47)
              statement.bindNull(48)
            }
          } else {
            statement.bindNull(43)
            statement.bindNull(44)
            statement.bindNull(45)
            statement.bindNull(46)
            statement.bindNull(47)
            statement.bindNull(48)
          }
          // Reservation configuration takes columns 49 to 52: minimum guests, maximum guests and
          // minimum reservation time as integers, then fullyReserved as 1, 0 or NULL.
          val _tmpReservationConfiguration: ShopReservationConfiguration? =
              _tmpPermissions.reservationConfiguration
          if (_tmpReservationConfiguration != null) {
            if (_tmpReservationConfiguration.minGuestsCount == null) {
              statement.bindNull(49)
            } else {
              statement.bindLong(49, _tmpReservationConfiguration.minGuestsCount.toLong())
            }
            if (_tmpReservationConfiguration.maxGuestsCount == null) {
              statement.bindNull(50)
            } else {
              statement.bindLong(50, _tmpReservationConfiguration.maxGuestsCount.toLong())
            }
            if (_tmpReservationConfiguration.minReservationTime == null) {
              statement.bindNull(51)
            } else {
              statement.bindLong(51, _tmpReservationConfiguration.minReservationTime.toLong())
            }
            val fullyReservedInt: Int?
            val fullyReserved = _tmpReservationConfiguration.fullyReserved
            if (fullyReserved == null) {
              fullyReservedInt = null
            } else {
              fullyReservedInt = if (fullyReserved) 1 else 0
            }
            if (fullyReservedInt == null) {
              statement.bindNull(52)
            } else {
              statement.bindLong(52, fullyReservedInt.toLong())
            }
          } else {
            statement.bindNull(49)
            statement.bindNull(50)
            statement.bindNull(51)
            statement.bindNull(52)
          }
        } else {
          // A null permissions object binds NULL to all 33 permission columns, 20 through 52,
          // including the nested payment, delivery and reservation ones.
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
          statement.bindNull(42)
          statement.bindNull(43)
          statement.bindNull(44)
          statement.bindNull(45)
          statement.bindNull(46)
          statement.bindNull(47)
          statement.bindNull(48)
          statement.bindNull(49)
          statement.bindNull(50)
          statement.bindNull(51)
          statement.bindNull(52)
        }
        // Booking parameters fill columns 53 to 61; date, timeFrom and timeTo are stored as the
        // text held by BookingParams.
        val _tmpBookingParams: BookingParams? = entity.bookingParams
        if (_tmpBookingParams != null) {
          if (_tmpBookingParams.date == null) {
            statement.bindNull(53)
          } else {
            statement.bindString(53, _tmpBookingParams.date)
          }
          if (_tmpBookingParams.timeFrom == null) {
            statement.bindNull(54)
          } else {
            statement.bindString(54, _tmpBookingParams.timeFrom)
          }
          if (_tmpBookingParams.timeTo == null) {
            statement.bindNull(55)
          } else {
            statement.bindString(55, _tmpBookingParams.timeTo)
          }
          val reserveOneTableInt: Int?
          val reserveOneTable = _tmpBookingParams.reserveOneTable
          if (reserveOneTable == null) {
            reserveOneTableInt = null
          } else {
            reserveOneTableInt = if (reserveOneTable) 1 else 0
          }
          if (reserveOneTableInt == null) {
            statement.bindNull(56)
          } else {
            statement.bindLong(56, reserveOneTableInt.toLong())
          }
          // Guest counts are strings in BookingParams and are bound as text, not integers.
          if (_tmpBookingParams.guestsCount == null) {
            statement.bindNull(57)
          } else {
            statement.bindString(57, _tmpBookingParams.guestsCount)
          }
          if (_tmpBookingParams.childGuestsCount == null) {
            statement.bindNull(58)
          } else {
            statement.bindString(58, _tmpBookingParams.childGuestsCount)
          }
          val preOrderFlagInt: Int?
          val preOrderFlag = _tmpBookingParams.preOrderFlag
          if (preOrderFlag == null) {
            preOrderFlagInt = null
          } else {
            preOrderFlagInt = if (preOrderFlag) 1 else 0
          }
          if (preOrderFlagInt == null) {
            statement.bindNull(59)
          } else {
            statement.bindLong(59, preOrderFlagInt.toLong())
          }
          val smokingPlaceFlagInt: Int?
          val smokingPlaceFlag = _tmpBookingParams.smokingPlaceFlag
          if (smokingPlaceFlag == null) {
            smokingPlaceFlagInt = null
          } else {
            smokingPlaceFlagInt = if (smokingPlaceFlag) 1 else 0
          }
          if (smokingPlaceFlagInt == null) {
            statement.bindNull(60)
          } else {
            statement.bindLong(60, smokingPlaceFlagInt.toLong())
          }
          if (_tmpBookingParams.comment == null) {
            statement.bindNull(61)
          } else {
            statement.bindString(61, _tmpBookingParams.comment)
          }
        } else {
          statement.bindNull(53)
          statement.bindNull(54)
          statement.bindNull(55)
          statement.bindNull(56)
          statement.bindNull(57)
          statement.bindNull(58)
          statement.bindNull(59)
          statement.bindNull(60)
          statement.bindNull(61)
        }
        // Pre-order parameters fill columns 62 to 78, the last block before the id bound for the
        // WHERE clause.
        val _tmpPreOrderParams: ShopPreOrderParams? = entity.preOrderParams
        if (_tmpPreOrderParams != null) {
          if (_tmpPreOrderParams.date == null) {
            statement.bindNull(62)
          } else {
            statement.bindString(62, _tmpPreOrderParams.date)
          }
          if (_tmpPreOrderParams.time == null) {
            statement.bindNull(63)
          } else {
            statement.bindString(63, _tmpPreOrderParams.time)
          }
          if (_tmpPreOrderParams.comment == null) {
            statement.bindNull(64)
          } else {
            statement.bindString(64, _tmpPreOrderParams.comment)
          }
          // deliveryType is stored as its name string, so renaming the constant changes the text
          // written; a null deliveryType stores NULL.
          val deliveryTypeName: String? = _tmpPreOrderParams.deliveryType?.name
          if (deliveryTypeName == null) {
            statement.bindNull(65)
          } else {
            statement.bindString(65, deliveryTypeName)
          }
          if (_tmpPreOrderParams.streetName == null) {
            statement.bindNull(66)
          } else {
            statement.bindString(66, _tmpPreOrderParams.streetName)
          }
          if (_tmpPreOrderParams.houseNumber == null) {
            statement.bindNull(67)
          } else {
            statement.bindString(67, _tmpPreOrderParams.houseNumber)
          }
          if (_tmpPreOrderParams.houseEntrance == null) {
            statement.bindNull(68)
          } else {
            statement.bindString(68, _tmpPreOrderParams.houseEntrance)
          }
          if (_tmpPreOrderParams.intercomCode == null) {
            statement.bindNull(69)
          } else {
            statement.bindString(69, _tmpPreOrderParams.intercomCode)
          }
          if (_tmpPreOrderParams.floorNumber == null) {
            statement.bindNull(70)
          } else {
            statement.bindString(70, _tmpPreOrderParams.floorNumber)
          }
          if (_tmpPreOrderParams.officeNumber == null) {
            statement.bindNull(71)
          } else {
            statement.bindString(71, _tmpPreOrderParams.officeNumber)
          }
          if (_tmpPreOrderParams.tableNumber == null) {
            statement.bindNull(72)
          } else {
            statement.bindString(72, _tmpPreOrderParams.tableNumber)
          }
          if (_tmpPreOrderParams.personsCount == null) {
            statement.bindNull(73)
          } else {
            statement.bindString(73, _tmpPreOrderParams.personsCount)
          }
          // paymentMethod, and operatorCallback further down, are stored by name in the same way.
          val paymentMethodName: String? = _tmpPreOrderParams.paymentMethod?.name
          if (paymentMethodName == null) {
            statement.bindNull(74)
          } else {
            statement.bindString(74, paymentMethodName)
          }
          val useBonusesInt: Int?
          val useBonuses = _tmpPreOrderParams.useBonuses
          if (useBonuses == null) {
            useBonusesInt = null
          } else {
            useBonusesInt = if (useBonuses) 1 else 0
          }
          if (useBonusesInt == null) {
            statement.bindNull(75)
          } else {
            statement.bindLong(75, useBonusesInt.toLong())
          }
          // bonusesAmount and paymentBanknote are held as strings and stored as text columns.
          if (_tmpPreOrderParams.bonusesAmount == null) {
            statement.bindNull(76)
          } else {
            statement.bindString(76, _tmpPreOrderParams.bonusesAmount)
          }
          if (_tmpPreOrderParams.paymentBanknote == null) {
            statement.bindNull(77)
          } else {
            statement.bindString(77, _tmpPreOrderParams.paymentBanknote)
          }
          val operatorCallbackName: String? = _tmpPreOrderParams.operatorCallback?.name
          if (operatorCallbackName == null) {
            statement.bindNull(78)
          } else {
            statement.bindString(78, operatorCallbackName)
          }
        } else {
          // A null preOrderParams binds NULL to all 17 columns, 62 to 78.
          statement.bindNull(62)
          statement.bindNull(63)
          statement.bindNull(64)
          statement.bindNull(65)
          statement.bindNull(66)
          statement.bindNull(67)
          statement.bindNull(68)
          statement.bindNull(69)
          statement.bindNull(70)
          statement.bindNull(71)
          statement.bindNull(72)
          statement.bindNull(73)
          statement.bindNull(74)
          statement.bindNull(75)
          statement.bindNull(76)
          statement.bindNull(77)
          statement.bindNull(78)
        }
        statement.bindLong(79, entity.id.toLong())
      }
    }
  }

  /**
   * Suspends until the insert finishes. CoroutinesRoom.execute with true already opens a
   * transaction, and runInTransaction nests one more inside it, in which the insertion adapter
   * binds and writes the chain.
   */
  public override suspend fun insertShopChain(chain: ShopChain) {
    return CoroutinesRoom.execute(database, true, Callable {
      // the transaction's end tells the observers of the table (the current shop) of this row and
      // of the city's update before it
      database.runInTransaction(Runnable { __insertionAdapterOfShopChain.insert(chain) })
    })
  }

  /**
   * Sets is_current_shop for a city's rows in cities_chains_shops. With isPending true, the
   * parenthesised test passes for every row of the city; with false, only rows whose
   * is_pending_shop is 0 change. Example: cityId 7, isCurrent true and isPending false set
   * is_current_shop = 1 on city 7's non-pending rows and leave its pending rows as they were.
   */
  public override suspend fun updateShopsCurrent(
    cityId: Int,
    isCurrent: Boolean,
    isPending: Boolean,
  ) {
    return CoroutinesRoom.execute(database, true, Callable {
      // The statement is compiled on each call, inside the transaction opened by execute. The
      // Booleans are bound as 1L or 0L because SQLite has no Boolean type.
      val _stmt = database.compileStatement(
          "UPDATE cities_chains_shops SET is_current_shop = ? WHERE city_id = ? AND (? OR is_pending_shop = 0)")
      _stmt.bindLong(1, if (isCurrent) 1L else 0L)
      _stmt.bindLong(2, cityId.toLong())
      _stmt.bindLong(3, if (isPending) 1L else 0L)
      // The count of changed rows returned here is discarded; a city with no matching rows changes
      // nothing and raises no error.
      _stmt.executeUpdateDelete()
      // Unit is the Callable's result, which execute hands back to the suspended caller.
      Unit
    })
  }

  /**
   * Streams at most one ShopChain, or null when nothing matches. A match is a cities_chains_shops
   * row whose city is native, whose is_current_shop is 1, whose current-chain flag equals
   * isCurrentChain and which passes the pending filter; with several matches, LIMIT 1 keeps only
   * one.
   */
  public override fun observeCurrentShopChains(isCurrentChain: Boolean, isPending: Boolean):
      Flow<ShopChain?> {
    // trimMargin strips everything up to each |, so the SQL keeps only blank lines and indentation
    // that SQLite ignores.
    val _sql: String =
        """
        |
        |        SELECT shopChain.* FROM cities_chains_shops AS shopChain
        |        INNER JOIN cities AS city
        |        ON shopChain.city_id = city.id
        |        WHERE city.isNative = 1
        |        AND COALESCE(shopChain.is_current_chain, 0) = ?
        |        AND (? OR shopChain.is_pending_shop = ?)
        |        AND shopChain.is_current_shop = 1
        |        LIMIT 1
        |    
        """.trimMargin()
    // acquire takes the placeholder count, which must match the three ? marks in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // COALESCE in the SQL turns a NULL is_current_chain into 0, so isCurrentChain false also
    // matches rows where that flag was never set.
    val _tmp: Int = if (isCurrentChain) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    // isPending is bound to both the second and third placeholders. With true, the clause reads (1
    // OR is_pending_shop = 1), so pending and non-pending rows both pass. With false, it reads (0
    // OR is_pending_shop = 0), keeping only non-pending rows.
    val _tmp_1: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 3
    val _tmp_2: Int = if (isPending) 1 else 0
    _statement.bindLong(_argIndex, _tmp_2.toLong())
    // createFlow runs the query when the flow is collected and again whenever either listed table
    // is invalidated; cities is listed because of the join, so a change to isNative also triggers
    // a new read. The false argument means the query is not wrapped in a transaction.
    // ShopChainFinalizerQuery receives this DAO and the bound statement and produces each emitted
    // value.
    return CoroutinesRoom.createFlow(database, false, arrayOf("cities_chains_shops","cities"),
        ShopChainFinalizerQuery(this, _statement))
  }
}
