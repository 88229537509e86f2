/*
 * Runs one prepared shop query against the database that daoImpl holds, and turns the first result
 * row into a Shop, or returns null when the query yields no rows. call() first looks up every
 * expected column by name. It then reads each column behind a null check and folds the prefixed
 * column groups into nested embedded objects: location, contacts, permissions with their payment,
 * delivery and reservation sub-groups, booking parameters and pre-order parameters. Text columns
 * holding lists and schedules go through converters that daoImpl owns, integer flags become
 * nullable booleans, and stored names become enum constants. The finally block closes the cursor
 * on every exit path, while the query object is touched again only by finalize.
 */
package ua.com.wl.dlp.data.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import ua.com.wl.dlp.data.db.converters.StringListConverter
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
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.data.db.entities.shop.Shop

/**
 * The suppression silences lint warnings about the library-restricted helpers DBUtil and
 * CursorUtil used below. daoImpl supplies both the database handle (__db) and the converter
 * instances, and query is the statement run on every call(). Nothing in this class binds
 * arguments, so query must arrive ready to execute. The class keeps no other state, so each call()
 * opens its own cursor and builds a fresh Shop.
 */
@Suppress("RestrictedApi")
internal class ShopsDao_Impl51(
  val daoImpl: ShopsDao_Impl,
  val query: RoomSQLiteQuery,
) : Callable<Shop?> {
  /**
   * Returns the Shop mapped from the first row, or null when there are no rows. Rows after the
   * first are never read, so a query that matches several shops yields only the first one in the
   * query's own order. An exception thrown by a converter, an enum lookup or a cursor read leaves
   * this method after the finally block has closed the cursor.
   */
  override fun call(): Shop? {
    // The cursor is opened before the try. If DBUtil.query itself throws, there is nothing to
    // close yet. From the next line on, the finally block is responsible for closing it.
    val _cursor: Cursor = DBUtil.query(daoImpl.__db, query, false)
    try {
      // Each column position is resolved once, by name, before any row is read, and the same
      // values are reused by every read below. The names must match the columns the query returns.
      // Nested groups use prefixed names such as location_lat or
      // permission_reservation_configuration_min_guests_count, and the prefix decides which
      // embedded object each value lands in.
      val _cursorIndexOfId: Int = CursorUtil.b(_cursor, "id")
      val _cursorIndexOfName: Int = CursorUtil.b(_cursor, "name")
      val _cursorIndexOfAbout: Int = CursorUtil.b(_cursor, "about")
      val _cursorIndexOfAddress: Int = CursorUtil.b(_cursor, "address")
      val _cursorIndexOfSchedule: Int = CursorUtil.b(_cursor, "schedule")
      val _cursorIndexOfIsPending: Int = CursorUtil.b(_cursor, "is_pending")
      val _cursorIndexOfThumbLogoUrl: Int = CursorUtil.b(_cursor, "thumb_logo_url")
      val _cursorIndexOfThumbPhotoUrl: Int = CursorUtil.b(_cursor, "thumb_photo_url")
      val _cursorIndexOfThumbPhotoUrls: Int = CursorUtil.b(_cursor, "thumb_photo_urls")
      val _cursorIndexOfServices: Int = CursorUtil.b(_cursor, "services")
      val _cursorIndexOfDistance: Int = CursorUtil.b(_cursor, "distance")
      // is_current and index_in_response are resolved together with the other columns, but they
      // are applied only after the Shop is constructed, because they do not go through the Shop
      // constructor.
      val _cursorIndexOfIsCurrent: Int = CursorUtil.b(_cursor, "is_current")
      val _cursorIndexOfIndexInResponse: Int = CursorUtil.b(_cursor, "index_in_response")
      // The location and contact columns each form one flat embedded group. The all-null test
      // further down checks exactly the columns resolved here for that group.
      val _cursorIndexOfLocationLat: Int = CursorUtil.b(_cursor, "location_lat")
      val _cursorIndexOfLocationLng: Int = CursorUtil.b(_cursor, "location_lng")
      val _cursorIndexOfContactsPhone: Int = CursorUtil.b(_cursor, "contact_phone")
      val _cursorIndexOfContactsHomePageUrl: Int = CursorUtil.b(_cursor, "contact_home_page_url")
      val _cursorIndexOfContactsFacebookPageUrl: Int =
          CursorUtil.b(_cursor, "contact_facebook_page_url")
      val _cursorIndexOfContactsInstagramPageUrl: Int =
          CursorUtil.b(_cursor, "contact_instagram_page_url")
      // All permission-prefixed names, including the nested payment option, delivery option and
      // reservation configuration ones, feed a single combined null test later. That test decides
      // whether a ShopPermissions object exists at all.
      val _cursorIndexOfPermissionsCashBack: Int = CursorUtil.b(_cursor, "permission_cash_back")
      val _cursorIndexOfPermissionsIsBookingAllowed: Int =
          CursorUtil.b(_cursor, "permission_is_booking_allowed")
      val _cursorIndexOfPermissionsIsPreOrderAllowed: Int =
          CursorUtil.b(_cursor, "permission_is_pre_order_allowed")
      val _cursorIndexOfPermissionsIsDeliveryAllowed: Int =
          CursorUtil.b(_cursor, "permission_is_delivery_allowed")
      val _cursorIndexOfPermissionsIsTakeawayAllowed: Int =
          CursorUtil.b(_cursor, "permission_is_takeaway_allowed")
      val _cursorIndexOfPermissionsIsInPlaceAllowed: Int =
          CursorUtil.b(_cursor, "permission_is_in_place_allowed")
      val _cursorIndexOfPermissionsIsOnlinePaymentAvailable: Int =
          CursorUtil.b(_cursor, "permission_is_online_payment_available")
      val _cursorIndexOfPermissionsPreOrderDeliveryMinimalAmount: Int =
          CursorUtil.b(_cursor, "permission_pre_order_delivery_minimal_amount")
      val _cursorIndexOfPermissionsPreOrderDeliveryPossiblePrices: Int =
          CursorUtil.b(_cursor, "permission_pre_order_delivery_possible_prices")
      val _cursorIndexOfPermissionsPreOrderAvailableWorkSchedule: Int =
          CursorUtil.b(_cursor, "permission_pre_order_available_work_schedule")
      val _cursorIndexOfPermissionsReservationWorkSchedule: Int =
          CursorUtil.b(_cursor, "permission_reservation_work_schedule")
      val _cursorIndexOfPermissionsIsRewardReceipt: Int =
          CursorUtil.b(_cursor, "permission_reward_receipt")
      val _cursorIndexOfPermissionsIsRewardRegular: Int =
          CursorUtil.b(_cursor, "permission_reward_regular")
      val _cursorIndexOfPermissionsIsHappyHours: Int =
          CursorUtil.b(_cursor, "permission_happy_hours")
      // Payment options form a three-by-three grid of nine columns: each of in place, in delivery
      // and in takeaway has a by-cash, by-card and online column.
      val _cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCash: Int =
          CursorUtil.b(_cursor, "permission_pre_order_payment_options_option_in_place_by_cash")
      val _cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCard: Int =
          CursorUtil.b(_cursor, "permission_pre_order_payment_options_option_in_place_by_card")
      val _cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceOnline: Int =
          CursorUtil.b(_cursor, "permission_pre_order_payment_options_option_in_place_online")
      val _cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCash: Int =
          CursorUtil.b(_cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash")
      val _cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCard: Int =
          CursorUtil.b(_cursor, "permission_pre_order_payment_options_option_in_delivery_by_card")
      val _cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryOnline: Int =
          CursorUtil.b(_cursor, "permission_pre_order_payment_options_option_in_delivery_online")
      val _cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCash: Int =
          CursorUtil.b(_cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash")
      val _cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCard: Int =
          CursorUtil.b(_cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card")
      val _cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayOnline: Int =
          CursorUtil.b(_cursor, "permission_pre_order_payment_options_option_in_takeaway_online")
      // Delivery options use two integer columns per context, expected readiness and days ahead,
      // for in place, in delivery and in takeaway: six columns in total.
      val _cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceExpectedReadiness: Int =
          CursorUtil.b(_cursor, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness")
      val _cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceDays: Int =
          CursorUtil.b(_cursor, "permission_pre_order_delivery_options_option_time_in_place_days_ahead")
      val _cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryExpectedReadiness: Int =
          CursorUtil.b(_cursor, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness")
      val _cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryDays: Int =
          CursorUtil.b(_cursor, "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead")
      val _cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayExpectedReadiness: Int =
          CursorUtil.b(_cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness")
      val _cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayDays: Int =
          CursorUtil.b(_cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead")
      // The reservation configuration contributes four columns: minimum guests, maximum guests,
      // minimum reservation time and a fully-reserved flag.
      val _cursorIndexOfPermissionsReservationConfigMinGuestsCount: Int =
          CursorUtil.b(_cursor, "permission_reservation_configuration_min_guests_count")
      val _cursorIndexOfPermissionsReservationConfigMaxGuestsCount: Int =
          CursorUtil.b(_cursor, "permission_reservation_configuration_max_guests_count")
      val _cursorIndexOfPermissionsReservationConfigMinReservationTime: Int =
          CursorUtil.b(_cursor, "permission_reservation_configuration_min_reservation_time")
      val _cursorIndexOfPermissionsReservationConfigurationFullyReserved: Int =
          CursorUtil.b(_cursor, "permission_reservation_configuration_fully_reserved")
      // The nine booking_param columns make up BookingParams. They sit outside the permissions
      // group, so they are checked and built independently of it.
      val _cursorIndexOfBookingParamsDate: Int = CursorUtil.b(_cursor, "booking_param_date")
      val _cursorIndexOfBookingParamsTimeFrom: Int = CursorUtil.b(_cursor, "booking_param_time_from")
      val _cursorIndexOfBookingParamsTimeTo: Int = CursorUtil.b(_cursor, "booking_param_time_to")
      val _cursorIndexOfBookingParamsReserveOneTable: Int =
          CursorUtil.b(_cursor, "booking_param_reserve_one_table")
      val _cursorIndexOfBookingParamsGuestsCount: Int =
          CursorUtil.b(_cursor, "booking_param_guests_count")
      val _cursorIndexOfBookingParamsChildGuestsCount: Int =
          CursorUtil.b(_cursor, "booking_param_child_guests_count")
      val _cursorIndexOfBookingParamsPreOrderFlag: Int =
          CursorUtil.b(_cursor, "booking_param_pre_order_flag")
      val _cursorIndexOfBookingParamsSmokingPlaceFlag: Int =
          CursorUtil.b(_cursor, "booking_param_smoking_place_flag")
      val _cursorIndexOfBookingParamsComment: Int = CursorUtil.b(_cursor, "booking_param_comment")
      // The seventeen pre_order_param columns make up ShopPreOrderParams, again independent of
      // permissions and booking parameters.
      val _cursorIndexOfPreOrderParamsDate: Int = CursorUtil.b(_cursor, "pre_order_param_date")
      val _cursorIndexOfPreOrderParamsTime: Int = CursorUtil.b(_cursor, "pre_order_param_time")
      val _cursorIndexOfPreOrderParamsComment: Int = CursorUtil.b(_cursor, "pre_order_param_comment")
      val _cursorIndexOfPreOrderParamsDeliveryType: Int =
          CursorUtil.b(_cursor, "pre_order_param_delivery_type")
      val _cursorIndexOfPreOrderParamsStreetName: Int =
          CursorUtil.b(_cursor, "pre_order_param_street_name")
      val _cursorIndexOfPreOrderParamsHouseNumber: Int =
          CursorUtil.b(_cursor, "pre_order_param_house_number")
      val _cursorIndexOfPreOrderParamsHouseEntrance: Int =
          CursorUtil.b(_cursor, "pre_order_param_house_entrance")
      val _cursorIndexOfPreOrderParamsIntercomCode: Int =
          CursorUtil.b(_cursor, "pre_order_param_intercom_code")
      val _cursorIndexOfPreOrderParamsFloorNumber: Int =
          CursorUtil.b(_cursor, "pre_order_param_floor_number")
      val _cursorIndexOfPreOrderParamsOfficeNumber: Int =
          CursorUtil.b(_cursor, "pre_order_param_office_number")
      val _cursorIndexOfPreOrderParamsTableNumber: Int =
          CursorUtil.b(_cursor, "pre_order_param_table_number")
      val _cursorIndexOfPreOrderParamsPersonsCount: Int =
          CursorUtil.b(_cursor, "pre_order_param_persons_count")
      val _cursorIndexOfPreOrderParamsMethod: Int =
          CursorUtil.b(_cursor, "pre_order_param_payment_method")
      val _cursorIndexOfPreOrderParamsUseBonuses: Int =
          CursorUtil.b(_cursor, "pre_order_param_use_bonuses")
      val _cursorIndexOfPreOrderParamsBonusesAmount: Int =
          CursorUtil.b(_cursor, "pre_order_param_bonuses_amount")
      val _cursorIndexOfPreOrderParamsPaymentBanknote: Int =
          CursorUtil.b(_cursor, "pre_order_param_payment_banknote")
      val _cursorIndexOfPreOrderParamsOperatorCallback: Int =
          CursorUtil.b(_cursor, "pre_order_param_operator_callback")
      // _result is a val assigned exactly once, in one of the two branches below. Both branches
      // must assign it before the return compiles.
      val _result: Shop?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        // id is read without an isNull check, so the code treats it as a required column. Every
        // other Shop constructor column below is checked with isNull first.
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        // Each nullable text column follows the same pattern. isNull is tested first, so a SQL
        // NULL maps to a Kotlin null explicitly instead of depending on what the getter returns
        // for a null cell.
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpAbout: String?
        if (_cursor.isNull(_cursorIndexOfAbout)) {
          _tmpAbout = null
        } else {
          _tmpAbout = _cursor.getString(_cursorIndexOfAbout)
        }
        val _tmpAddress: String?
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
        }
        val _tmpSchedule: String?
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmpSchedule = null
        } else {
          _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule)
        }
        // Flags are stored as integers and read into an Int? first. The let then turns any nonzero
        // value into true and 0 into false, and a NULL stays null. For example, 1 gives true, 2
        // gives true, 0 gives false, and NULL gives null.
        val _tmpIsPending: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsPending)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPending)
        }
        _tmpIsPending = _tmp?.let { it != 0 }
        val _tmpThumbLogoUrl: String?
        if (_cursor.isNull(_cursorIndexOfThumbLogoUrl)) {
          _tmpThumbLogoUrl = null
        } else {
          _tmpThumbLogoUrl = _cursor.getString(_cursorIndexOfThumbLogoUrl)
        }
        val _tmpThumbPhotoUrl: String?
        if (_cursor.isNull(_cursorIndexOfThumbPhotoUrl)) {
          _tmpThumbPhotoUrl = null
        } else {
          _tmpThumbPhotoUrl = _cursor.getString(_cursorIndexOfThumbPhotoUrl)
        }
        // The photo list is stored as text. The string, possibly null, is passed straight to
        // StringListConverter.fromString. Because _tmpThumbPhotoUrls is declared as a non-null
        // List<String>, the converter, not this code, decides what a NULL or empty column becomes.
        val _tmpThumbPhotoUrls: List<String>
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfThumbPhotoUrls)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbPhotoUrls)
        }
        _tmpThumbPhotoUrls = StringListConverter.fromString(_tmp_1)
        // The services text is handled the same way, but through the converter instance held on
        // daoImpl rather than a converter called on its type. The type of _tmpServices is whatever
        // that converter's fromString returns.
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfServices)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfServices)
        }
        val _tmpServices = daoImpl.shopServiceConverter.fromString(_tmp_2)
        // Distance is read as a Float and stays null when the column is NULL. It is passed last to
        // the Shop constructor.
        val _tmpDistance: Float?
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance)
        }
        // Embedded objects stay null when all of their columns are null
        val _tmpLocation: ShopLocation?
        if (!(_cursor.isNull(_cursorIndexOfLocationLat) &&
                _cursor.isNull(_cursorIndexOfLocationLng))) {
          // Example: location_lat '50.45' with location_lng NULL fails the all-null test, so
          // ShopLocation('50.45', null) is built. Only when both columns are NULL does
          // _tmpLocation stay null. Latitude and longitude are kept as strings, not numbers.
          val _tmpLat: String?
          if (_cursor.isNull(_cursorIndexOfLocationLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _cursor.getString(_cursorIndexOfLocationLat)
          }
          val _tmpLng: String?
          if (_cursor.isNull(_cursorIndexOfLocationLng)) {
            _tmpLng = null
          } else {
            _tmpLng = _cursor.getString(_cursorIndexOfLocationLng)
          }
          _tmpLocation = ShopLocation(_tmpLat, _tmpLng)
        } else {
          _tmpLocation = null
        }
        // Contacts exists as soon as one of its four columns is non-null, and each member is then
        // copied on its own. A row holding only a phone therefore yields Contacts(phone, null,
        // null, null).
        val _tmpContacts: Contacts?
        if (!(_cursor.isNull(_cursorIndexOfContactsPhone) &&
                _cursor.isNull(_cursorIndexOfContactsHomePageUrl) &&
                _cursor.isNull(_cursorIndexOfContactsFacebookPageUrl) &&
                _cursor.isNull(_cursorIndexOfContactsInstagramPageUrl))) {
          val _tmpPhone: String?
          if (_cursor.isNull(_cursorIndexOfContactsPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfContactsPhone)
          }
          val _tmpHomePageUrl: String?
          if (_cursor.isNull(_cursorIndexOfContactsHomePageUrl)) {
            _tmpHomePageUrl = null
          } else {
            _tmpHomePageUrl = _cursor.getString(_cursorIndexOfContactsHomePageUrl)
          }
          val _tmpFacebookPageUrl: String?
          if (_cursor.isNull(_cursorIndexOfContactsFacebookPageUrl)) {
            _tmpFacebookPageUrl = null
          } else {
            _tmpFacebookPageUrl = _cursor.getString(_cursorIndexOfContactsFacebookPageUrl)
          }
          val _tmpInstagramPageUrl: String?
          if (_cursor.isNull(_cursorIndexOfContactsInstagramPageUrl)) {
            _tmpInstagramPageUrl = null
          } else {
            _tmpInstagramPageUrl = _cursor.getString(_cursorIndexOfContactsInstagramPageUrl)
          }
          _tmpContacts = Contacts(_tmpPhone, _tmpHomePageUrl, _tmpFacebookPageUrl,
              _tmpInstagramPageUrl)
        } else {
          _tmpContacts = null
        }
        // The outer test lists every permission column, nested groups included. A row where only
        // the takeaway-by-card column is set still produces a ShopPermissions whose own flags are
        // all null. It wraps payment options whose in-place and delivery entries are null and
        // whose takeaway entry is ShopPreOrderPaymentOption(null, value, null), while delivery
        // options and reservation configuration stay null.
        val _tmpPermissions: ShopPermissions?
        if (!(_cursor.isNull(_cursorIndexOfPermissionsCashBack) &&
                _cursor.isNull(_cursorIndexOfPermissionsIsBookingAllowed) &&
                _cursor.isNull(_cursorIndexOfPermissionsIsPreOrderAllowed) &&
                _cursor.isNull(_cursorIndexOfPermissionsIsDeliveryAllowed) &&
                _cursor.isNull(_cursorIndexOfPermissionsIsTakeawayAllowed) &&
                _cursor.isNull(_cursorIndexOfPermissionsIsInPlaceAllowed) &&
                _cursor.isNull(_cursorIndexOfPermissionsIsOnlinePaymentAvailable) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryMinimalAmount) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryPossiblePrices) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderAvailableWorkSchedule) &&
                _cursor.isNull(_cursorIndexOfPermissionsReservationWorkSchedule) &&
                _cursor.isNull(_cursorIndexOfPermissionsIsRewardReceipt) &&
                _cursor.isNull(_cursorIndexOfPermissionsIsRewardRegular) &&
                _cursor.isNull(_cursorIndexOfPermissionsIsHappyHours) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCash) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCard) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceOnline) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCash) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCard) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryOnline) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCash) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCard) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayOnline) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceExpectedReadiness) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceDays) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryExpectedReadiness) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryDays) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayExpectedReadiness) &&
                _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayDays) &&
                _cursor.isNull(_cursorIndexOfPermissionsReservationConfigMinGuestsCount) &&
                _cursor.isNull(_cursorIndexOfPermissionsReservationConfigMaxGuestsCount) &&
                _cursor.isNull(_cursorIndexOfPermissionsReservationConfigMinReservationTime) &&
                _cursor.isNull(_cursorIndexOfPermissionsReservationConfigurationFullyReserved))) {
          // Cash back is read as a nullable Int. Unlike the flags that follow, it is not converted
          // to a boolean.
          val _tmpCashBack: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionsCashBack)) {
            _tmpCashBack = null
          } else {
            _tmpCashBack = _cursor.getInt(_cursorIndexOfPermissionsCashBack)
          }
          val _tmpIsBookingAllowed: Boolean?
          val _tmp_3: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionsIsBookingAllowed)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfPermissionsIsBookingAllowed)
          }
          _tmpIsBookingAllowed = _tmp_3?.let { it != 0 }
          val _tmpIsPreOrderAllowed: Boolean?
          val _tmp_4: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionsIsPreOrderAllowed)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfPermissionsIsPreOrderAllowed)
          }
          _tmpIsPreOrderAllowed = _tmp_4?.let { it != 0 }
          val _tmpIsDeliveryAllowed: Boolean?
          val _tmp_5: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionsIsDeliveryAllowed)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfPermissionsIsDeliveryAllowed)
          }
          _tmpIsDeliveryAllowed = _tmp_5?.let { it != 0 }
          val _tmpIsTakeawayAllowed: Boolean?
          val _tmp_6: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionsIsTakeawayAllowed)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfPermissionsIsTakeawayAllowed)
          }
          _tmpIsTakeawayAllowed = _tmp_6?.let { it != 0 }
          val _tmpIsInPlaceAllowed: Boolean?
          val _tmp_7: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionsIsInPlaceAllowed)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfPermissionsIsInPlaceAllowed)
          }
          _tmpIsInPlaceAllowed = _tmp_7?.let { it != 0 }
          val _tmpIsOnlinePaymentAvailable: Boolean?
          val _tmp_8: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionsIsOnlinePaymentAvailable)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfPermissionsIsOnlinePaymentAvailable)
          }
          _tmpIsOnlinePaymentAvailable = _tmp_8?.let { it != 0 }
          // The minimal delivery amount is read as text and kept as a String. It is read here,
          // before the option groups, but it is passed after them in the ShopPermissions
          // constructor.
          val _tmpPreOrderDeliveryMinimalAmount: String?
          if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryMinimalAmount)) {
            _tmpPreOrderDeliveryMinimalAmount = null
          } else {
            _tmpPreOrderDeliveryMinimalAmount =
                _cursor.getString(_cursorIndexOfPermissionsPreOrderDeliveryMinimalAmount)
          }
          val _tmp_9: String?
          if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryPossiblePrices)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfPermissionsPreOrderDeliveryPossiblePrices)
          }
          // The possible delivery prices arrive as text and are parsed by daoImpl's
          // shopPreOrderDeliveryPriceConverter. The converter receives null when the column is
          // NULL.
          val _tmpPreOrderDeliveryPossiblePrices =
              daoImpl.shopPreOrderDeliveryPriceConverter.fromString(_tmp_9)
          val _tmp_10: String?
          if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderAvailableWorkSchedule)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfPermissionsPreOrderAvailableWorkSchedule)
          }
          // The pre-order schedule column and the reservation schedule column each go to their own
          // converter instance on daoImpl, shopReservationWorkScheduleConverter and
          // reservationWorkScheduleConverter respectively. This pairing decides which parser
          // handles each text.
          val _tmpPreOrderAvailableWorkSchedule =
              daoImpl.shopReservationWorkScheduleConverter.fromString(_tmp_10)
          val _tmp_11: String?
          if (_cursor.isNull(_cursorIndexOfPermissionsReservationWorkSchedule)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfPermissionsReservationWorkSchedule)
          }
          val _tmpReservationWorkSchedule =
              daoImpl.reservationWorkScheduleConverter.fromString(_tmp_11)
          // The reward and happy-hours flags use the same Int-to-Boolean conversion as the other
          // flags, so a NULL stays null rather than becoming false.
          val _tmpIsRewardReceipt: Boolean?
          val _tmp_12: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionsIsRewardReceipt)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfPermissionsIsRewardReceipt)
          }
          _tmpIsRewardReceipt = _tmp_12?.let { it != 0 }
          val _tmpIsRewardRegular: Boolean?
          val _tmp_13: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionsIsRewardRegular)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfPermissionsIsRewardRegular)
          }
          _tmpIsRewardRegular = _tmp_13?.let { it != 0 }
          val _tmpIsHappyHours: Boolean?
          val _tmp_14: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionsIsHappyHours)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfPermissionsIsHappyHours)
          }
          _tmpIsHappyHours = _tmp_14?.let { it != 0 }
          // A two-level all-null rule applies. The group exists if any of its nine columns is
          // non-null, and each of in place, in delivery and in takeaway is built only if one of
          // its own three columns is non-null. Example: only in_delivery_online = 1 gives
          // ShopPreOrderPaymentOptions(null, ShopPreOrderPaymentOption(null, null, true), null).
          val _tmpPreOrderPaymentOptions: ShopPreOrderPaymentOptions?
          if (!(_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCash) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCard) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceOnline) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCash) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCard) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryOnline) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCash) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCard) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayOnline))) {
            val _tmpInPlace: ShopPreOrderPaymentOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCash) &&
                    _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCard) &&
                    _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceOnline))) {
              // Inside a built sub-group, each of by cash, by card and online converts
              // independently. A NULL member stays null even when its siblings are set.
              val _tmpByCash: Boolean?
              val _tmp_15: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCash)) {
                _tmp_15 = null
              } else {
                _tmp_15 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCash)
              }
              _tmpByCash = _tmp_15?.let { it != 0 }
              val _tmpByCard: Boolean?
              val _tmp_16: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCard)) {
                _tmp_16 = null
              } else {
                _tmp_16 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceByCard)
              }
              _tmpByCard = _tmp_16?.let { it != 0 }
              val _tmpOnline: Boolean?
              val _tmp_17: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceOnline)) {
                _tmp_17 = null
              } else {
                _tmp_17 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderPaymentOptionsInPlaceOnline)
              }
              _tmpOnline = _tmp_17?.let { it != 0 }
              _tmpInPlace = ShopPreOrderPaymentOption(_tmpByCash, _tmpByCard, _tmpOnline)
            } else {
              _tmpInPlace = null
            }
            val _tmpInDelivery: ShopPreOrderPaymentOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCash) &&
                    _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCard) &&
                    _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryOnline))) {
              // The _1 and _2 suffixes only keep local names unique. The same three reads repeat
              // with the delivery columns here and the takeaway columns next.
              val _tmpByCash_1: Boolean?
              val _tmp_18: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCash)) {
                _tmp_18 = null
              } else {
                _tmp_18 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCash)
              }
              _tmpByCash_1 = _tmp_18?.let { it != 0 }
              val _tmpByCard_1: Boolean?
              val _tmp_19: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCard)) {
                _tmp_19 = null
              } else {
                _tmp_19 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryByCard)
              }
              _tmpByCard_1 = _tmp_19?.let { it != 0 }
              val _tmpOnline_1: Boolean?
              val _tmp_20: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryOnline)) {
                _tmp_20 = null
              } else {
                _tmp_20 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderPaymentOptionsInDeliveryOnline)
              }
              _tmpOnline_1 = _tmp_20?.let { it != 0 }
              _tmpInDelivery = ShopPreOrderPaymentOption(_tmpByCash_1, _tmpByCard_1, _tmpOnline_1)
            } else {
              _tmpInDelivery = null
            }
            val _tmpInTakeaway: ShopPreOrderPaymentOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCash) &&
                    _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCard) &&
                    _cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayOnline))) {
              val _tmpByCash_2: Boolean?
              val _tmp_21: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCash)) {
                _tmp_21 = null
              } else {
                _tmp_21 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCash)
              }
              _tmpByCash_2 = _tmp_21?.let { it != 0 }
              val _tmpByCard_2: Boolean?
              val _tmp_22: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCard)) {
                _tmp_22 = null
              } else {
                _tmp_22 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayByCard)
              }
              _tmpByCard_2 = _tmp_22?.let { it != 0 }
              val _tmpOnline_2: Boolean?
              val _tmp_23: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayOnline)) {
                _tmp_23 = null
              } else {
                _tmp_23 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderPaymentOptionsInTakeawayOnline)
              }
              _tmpOnline_2 = _tmp_23?.let { it != 0 }
              _tmpInTakeaway = ShopPreOrderPaymentOption(_tmpByCash_2, _tmpByCard_2, _tmpOnline_2)
            } else {
              _tmpInTakeaway = null
            }
            // The constructor is positional: in place, then delivery, then takeaway. All three
            // arguments have the same type, so a swapped order would still compile.
            _tmpPreOrderPaymentOptions = ShopPreOrderPaymentOptions(_tmpInPlace, _tmpInDelivery,
                _tmpInTakeaway)
          } else {
            _tmpPreOrderPaymentOptions = null
          }
          // This uses the same two-level rule with two integer columns per context. Example:
          // in_place_days_ahead = 3 with expected readiness NULL yields an in-place
          // ShopPreOrderDeliveryOption(null, 3), while delivery and takeaway stay null unless one
          // of their columns is set.
          val _tmpPreOrderDeliveryOptions: ShopPreOrderDeliveryOptions?
          if (!(_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceExpectedReadiness) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceDays) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryExpectedReadiness) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryDays) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayExpectedReadiness) &&
                  _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayDays))) {
            val _tmpInPlace_1: ShopPreOrderDeliveryOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceExpectedReadiness) &&
                    _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceDays))) {
              val _tmpExpectedReadiness: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceExpectedReadiness)) {
                _tmpExpectedReadiness = null
              } else {
                _tmpExpectedReadiness = _cursor.getInt(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceExpectedReadiness)
              }
              val _tmpDays: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceDays)) {
                _tmpDays = null
              } else {
                _tmpDays = _cursor.getInt(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInPlaceDays)
              }
              // The argument order is expected readiness first, then days ahead. Both are Int?, so
              // swapping them would compile without error.
              _tmpInPlace_1 = ShopPreOrderDeliveryOption(_tmpExpectedReadiness, _tmpDays)
            } else {
              _tmpInPlace_1 = null
            }
            val _tmpInDelivery_1: ShopPreOrderDeliveryOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryExpectedReadiness) &&
                    _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryDays))) {
              val _tmpExpectedReadiness_1: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryExpectedReadiness)) {
                _tmpExpectedReadiness_1 = null
              } else {
                _tmpExpectedReadiness_1 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryExpectedReadiness)
              }
              val _tmpDays_1: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryDays)) {
                _tmpDays_1 = null
              } else {
                _tmpDays_1 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInDeliveryDays)
              }
              _tmpInDelivery_1 = ShopPreOrderDeliveryOption(_tmpExpectedReadiness_1, _tmpDays_1)
            } else {
              _tmpInDelivery_1 = null
            }
            val _tmpInTakeaway_1: ShopPreOrderDeliveryOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayExpectedReadiness) &&
                    _cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayDays))) {
              val _tmpExpectedReadiness_2: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayExpectedReadiness)) {
                _tmpExpectedReadiness_2 = null
              } else {
                _tmpExpectedReadiness_2 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayExpectedReadiness)
              }
              val _tmpDays_2: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayDays)) {
                _tmpDays_2 = null
              } else {
                _tmpDays_2 = _cursor.getInt(_cursorIndexOfPermissionsPreOrderDeliveryOptionsInTakeawayDays)
              }
              _tmpInTakeaway_1 = ShopPreOrderDeliveryOption(_tmpExpectedReadiness_2, _tmpDays_2)
            } else {
              _tmpInTakeaway_1 = null
            }
            _tmpPreOrderDeliveryOptions = ShopPreOrderDeliveryOptions(_tmpInPlace_1, _tmpInDelivery_1,
                _tmpInTakeaway_1)
          } else {
            _tmpPreOrderDeliveryOptions = null
          }
          // The reservation configuration is built when any of its four columns is non-null. The
          // three counts and times stay nullable Ints, and only the fully-reserved column is
          // converted to a Boolean.
          val _tmpReservationConfiguration: ShopReservationConfiguration?
          if (!(_cursor.isNull(_cursorIndexOfPermissionsReservationConfigMinGuestsCount) &&
                  _cursor.isNull(_cursorIndexOfPermissionsReservationConfigMaxGuestsCount) &&
                  _cursor.isNull(_cursorIndexOfPermissionsReservationConfigMinReservationTime) &&
                  _cursor.isNull(_cursorIndexOfPermissionsReservationConfigurationFullyReserved))) {
            val _tmpMinGuestsCount: Int?
            if (_cursor.isNull(_cursorIndexOfPermissionsReservationConfigMinGuestsCount)) {
              _tmpMinGuestsCount = null
            } else {
              _tmpMinGuestsCount = _cursor.getInt(_cursorIndexOfPermissionsReservationConfigMinGuestsCount)
            }
            val _tmpMaxGuestsCount: Int?
            if (_cursor.isNull(_cursorIndexOfPermissionsReservationConfigMaxGuestsCount)) {
              _tmpMaxGuestsCount = null
            } else {
              _tmpMaxGuestsCount = _cursor.getInt(_cursorIndexOfPermissionsReservationConfigMaxGuestsCount)
            }
            val _tmpMinReservationTime: Int?
            if (_cursor.isNull(_cursorIndexOfPermissionsReservationConfigMinReservationTime)) {
              _tmpMinReservationTime = null
            } else {
              _tmpMinReservationTime = _cursor.getInt(_cursorIndexOfPermissionsReservationConfigMinReservationTime)
            }
            val _tmpFullyReserved: Boolean?
            val _tmp_24: Int?
            if (_cursor.isNull(_cursorIndexOfPermissionsReservationConfigurationFullyReserved)) {
              _tmp_24 = null
            } else {
              _tmp_24 = _cursor.getInt(_cursorIndexOfPermissionsReservationConfigurationFullyReserved)
            }
            _tmpFullyReserved = _tmp_24?.let { it != 0 }
            _tmpReservationConfiguration = ShopReservationConfiguration(_tmpMinGuestsCount,
                _tmpMaxGuestsCount, _tmpMinReservationTime, _tmpFullyReserved)
          } else {
            _tmpReservationConfiguration = null
          }
          // The arguments are positional and follow the constructor's order, not the read order.
          // The payment and delivery option groups sit between the online-payment flag and the
          // minimal amount, and the reservation configuration comes before the reservation
          // schedule. The three trailing Boolean? flags share a type, so misordering them would
          // not fail to compile.
          _tmpPermissions = ShopPermissions(_tmpCashBack, _tmpIsBookingAllowed,
              _tmpIsPreOrderAllowed, _tmpIsDeliveryAllowed, _tmpIsTakeawayAllowed,
              _tmpIsInPlaceAllowed, _tmpIsOnlinePaymentAvailable, _tmpPreOrderPaymentOptions,
              _tmpPreOrderDeliveryOptions, _tmpPreOrderDeliveryMinimalAmount,
              _tmpPreOrderDeliveryPossiblePrices, _tmpPreOrderAvailableWorkSchedule,
              _tmpReservationConfiguration, _tmpReservationWorkSchedule, _tmpIsRewardReceipt,
              _tmpIsRewardRegular, _tmpIsHappyHours)
        } else {
          _tmpPermissions = null
        }
        // BookingParams is built when any of its nine columns is non-null, independently of
        // whether permissions exist. It is assigned to the Shop only after construction.
        val _tmpBookingParams: BookingParams?
        if (!(_cursor.isNull(_cursorIndexOfBookingParamsDate) &&
                _cursor.isNull(_cursorIndexOfBookingParamsTimeFrom) &&
                _cursor.isNull(_cursorIndexOfBookingParamsTimeTo) &&
                _cursor.isNull(_cursorIndexOfBookingParamsReserveOneTable) &&
                _cursor.isNull(_cursorIndexOfBookingParamsGuestsCount) &&
                _cursor.isNull(_cursorIndexOfBookingParamsChildGuestsCount) &&
                _cursor.isNull(_cursorIndexOfBookingParamsPreOrderFlag) &&
                _cursor.isNull(_cursorIndexOfBookingParamsSmokingPlaceFlag) &&
                _cursor.isNull(_cursorIndexOfBookingParamsComment))) {
          val _tmpDate: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamsDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfBookingParamsDate)
          }
          val _tmpTimeFrom: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamsTimeFrom)) {
            _tmpTimeFrom = null
          } else {
            _tmpTimeFrom = _cursor.getString(_cursorIndexOfBookingParamsTimeFrom)
          }
          val _tmpTimeTo: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamsTimeTo)) {
            _tmpTimeTo = null
          } else {
            _tmpTimeTo = _cursor.getString(_cursorIndexOfBookingParamsTimeTo)
          }
          val _tmpReserverOneTable: Boolean?
          val _tmp_25: Int?
          if (_cursor.isNull(_cursorIndexOfBookingParamsReserveOneTable)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _cursor.getInt(_cursorIndexOfBookingParamsReserveOneTable)
          }
          _tmpReserverOneTable = _tmp_25?.let { it != 0 }
          // The guest counts, adults and children alike, are read with getString, so they reach
          // BookingParams as text rather than numbers.
          val _tmpGuestsCount: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamsGuestsCount)) {
            _tmpGuestsCount = null
          } else {
            _tmpGuestsCount = _cursor.getString(_cursorIndexOfBookingParamsGuestsCount)
          }
          val _tmpChildGuestsCount: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamsChildGuestsCount)) {
            _tmpChildGuestsCount = null
          } else {
            _tmpChildGuestsCount = _cursor.getString(_cursorIndexOfBookingParamsChildGuestsCount)
          }
          val _tmpPreOrderFlag: Boolean?
          val _tmp_26: Int?
          if (_cursor.isNull(_cursorIndexOfBookingParamsPreOrderFlag)) {
            _tmp_26 = null
          } else {
            _tmp_26 = _cursor.getInt(_cursorIndexOfBookingParamsPreOrderFlag)
          }
          _tmpPreOrderFlag = _tmp_26?.let { it != 0 }
          val _tmpSmokingPlaceFlag: Boolean?
          val _tmp_27: Int?
          if (_cursor.isNull(_cursorIndexOfBookingParamsSmokingPlaceFlag)) {
            _tmp_27 = null
          } else {
            _tmp_27 = _cursor.getInt(_cursorIndexOfBookingParamsSmokingPlaceFlag)
          }
          _tmpSmokingPlaceFlag = _tmp_27?.let { it != 0 }
          val _tmpCommentFlag: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamsComment)) {
            _tmpCommentFlag = null
          } else {
            _tmpCommentFlag = _cursor.getString(_cursorIndexOfBookingParamsComment)
          }
          // The arguments are positional, in the order date, time from, time to, one-table flag,
          // guests, child guests, pre-order flag, smoking flag, comment.
          _tmpBookingParams = BookingParams(_tmpDate, _tmpTimeFrom, _tmpTimeTo,
              _tmpReserverOneTable, _tmpGuestsCount, _tmpChildGuestsCount, _tmpPreOrderFlag,
              _tmpSmokingPlaceFlag, _tmpCommentFlag)
        } else {
          _tmpBookingParams = null
        }
        // ShopPreOrderParams is built when any of its seventeen columns is non-null. Address
        // parts, table number and persons count all stay text.
        val _tmpPreOrderParams: ShopPreOrderParams?
        if (!(_cursor.isNull(_cursorIndexOfPreOrderParamsDate) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsTime) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsComment) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsDeliveryType) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsStreetName) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsHouseNumber) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsHouseEntrance) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsIntercomCode) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsFloorNumber) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsOfficeNumber) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsTableNumber) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsPersonsCount) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsMethod) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsUseBonuses) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsBonusesAmount) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsPaymentBanknote) &&
                _cursor.isNull(_cursorIndexOfPreOrderParamsOperatorCallback))) {
          val _tmpDate_1: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsDate)) {
            _tmpDate_1 = null
          } else {
            _tmpDate_1 = _cursor.getString(_cursorIndexOfPreOrderParamsDate)
          }
          val _tmpTime: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsTime)) {
            _tmpTime = null
          } else {
            _tmpTime = _cursor.getString(_cursorIndexOfPreOrderParamsTime)
          }
          val _tmpComment: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsComment)) {
            _tmpComment = null
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfPreOrderParamsComment)
          }
          val _tmpDeliveryType: PreOrderDeliveryType?
          val _tmp_28: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsDeliveryType)) {
            _tmp_28 = null
          } else {
            _tmp_28 = _cursor.getString(_cursorIndexOfPreOrderParamsDeliveryType)
          }
          // The stored text must be the exact constant name, because valueOf is case-sensitive and
          // throws IllegalArgumentException for any other value. That exception leaves call()
          // after the cursor is closed. A NULL skips the lookup and gives null.
          _tmpDeliveryType = _tmp_28?.let { PreOrderDeliveryType.valueOf(it) }
          val _tmpStreetName: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsStreetName)) {
            _tmpStreetName = null
          } else {
            _tmpStreetName = _cursor.getString(_cursorIndexOfPreOrderParamsStreetName)
          }
          val _tmpHouseNumber: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsHouseNumber)) {
            _tmpHouseNumber = null
          } else {
            _tmpHouseNumber = _cursor.getString(_cursorIndexOfPreOrderParamsHouseNumber)
          }
          val _tmpHouseEntrance: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsHouseEntrance)) {
            _tmpHouseEntrance = null
          } else {
            _tmpHouseEntrance = _cursor.getString(_cursorIndexOfPreOrderParamsHouseEntrance)
          }
          val _tmpIntercomCode: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsIntercomCode)) {
            _tmpIntercomCode = null
          } else {
            _tmpIntercomCode = _cursor.getString(_cursorIndexOfPreOrderParamsIntercomCode)
          }
          val _tmpFloorNumber: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsFloorNumber)) {
            _tmpFloorNumber = null
          } else {
            _tmpFloorNumber = _cursor.getString(_cursorIndexOfPreOrderParamsFloorNumber)
          }
          val _tmpOfficeNumber: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsOfficeNumber)) {
            _tmpOfficeNumber = null
          } else {
            _tmpOfficeNumber = _cursor.getString(_cursorIndexOfPreOrderParamsOfficeNumber)
          }
          val _tmpTableNumber: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsTableNumber)) {
            _tmpTableNumber = null
          } else {
            _tmpTableNumber = _cursor.getString(_cursorIndexOfPreOrderParamsTableNumber)
          }
          val _tmpPersonsCount: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsPersonsCount)) {
            _tmpPersonsCount = null
          } else {
            _tmpPersonsCount = _cursor.getString(_cursorIndexOfPreOrderParamsPersonsCount)
          }
          val _tmpMethod: PreOrderPaymentMethod?
          val _tmp_29: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsMethod)) {
            _tmp_29 = null
          } else {
            _tmp_29 = _cursor.getString(_cursorIndexOfPreOrderParamsMethod)
          }
          // The payment method follows the same exact-name rule through
          // PreOrderPaymentMethod.valueOf. Unknown text throws, and NULL gives null.
          _tmpMethod = _tmp_29?.let { PreOrderPaymentMethod.valueOf(it) }
          val _tmpUseBonuses: Boolean?
          val _tmp_30: Int?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsUseBonuses)) {
            _tmp_30 = null
          } else {
            _tmp_30 = _cursor.getInt(_cursorIndexOfPreOrderParamsUseBonuses)
          }
          _tmpUseBonuses = _tmp_30?.let { it != 0 }
          // Use-bonuses is a flag converted like the others, while the bonuses amount stays text.
          val _tmpBonusesAmount: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsBonusesAmount)) {
            _tmpBonusesAmount = null
          } else {
            _tmpBonusesAmount = _cursor.getString(_cursorIndexOfPreOrderParamsBonusesAmount)
          }
          val _tmpPaymentBanknote: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsPaymentBanknote)) {
            _tmpPaymentBanknote = null
          } else {
            _tmpPaymentBanknote = _cursor.getString(_cursorIndexOfPreOrderParamsPaymentBanknote)
          }
          val _tmpOperatorCallback: PreOrderOperatorCallback?
          val _tmp_31: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamsOperatorCallback)) {
            _tmp_31 = null
          } else {
            _tmp_31 = _cursor.getString(_cursorIndexOfPreOrderParamsOperatorCallback)
          }
          // The operator callback is a third enum looked up by exact name. It is the last
          // pre-order column read before construction.
          _tmpOperatorCallback = _tmp_31?.let { PreOrderOperatorCallback.valueOf(it) }
          // The arguments are positional and mostly String?. Keep this order in step with the
          // ShopPreOrderParams constructor, since misplaced text fields would still compile.
          _tmpPreOrderParams = ShopPreOrderParams(_tmpDate_1, _tmpTime, _tmpComment,
              _tmpDeliveryType, _tmpStreetName, _tmpHouseNumber, _tmpHouseEntrance,
              _tmpIntercomCode, _tmpFloorNumber, _tmpOfficeNumber, _tmpTableNumber,
              _tmpPersonsCount, _tmpMethod, _tmpUseBonuses, _tmpBonusesAmount, _tmpPaymentBanknote,
              _tmpOperatorCallback)
        } else {
          _tmpPreOrderParams = null
        }
        // The Shop constructor takes location fifth, after address, and contacts after schedule,
        // although both were read later than those fields. Distance goes last. isSelected,
        // selectedIndex, bookingParams and preOrderParams are not constructor parameters and are
        // set on the new instance afterwards.
        _result = Shop(_tmpId, _tmpName, _tmpAbout, _tmpAddress, _tmpLocation, _tmpSchedule,
            _tmpContacts, _tmpIsPending, _tmpPermissions, _tmpThumbLogoUrl, _tmpThumbPhotoUrl,
            _tmpThumbPhotoUrls, _tmpServices, _tmpDistance)
        val _tmpIsCurrent: Boolean
        // is_current is read without a null check into a plain Boolean, and any nonzero value
        // marks the shop as selected. The column is_current feeds the property isSelected.
        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent) != 0
        _result.isSelected = _tmpIsCurrent
        val _tmpIndexInResponse: Int
        // index_in_response is also read without a null check and stored into selectedIndex as an
        // Int.
        _tmpIndexInResponse = _cursor.getInt(_cursorIndexOfIndexInResponse)
        _result.selectedIndex = _tmpIndexInResponse
        // Both parameter groups may be null here when all of their columns were NULL, and they are
        // assigned as they are.
        _result.bookingParams = _tmpBookingParams
        _result.preOrderParams = _tmpPreOrderParams
      } else {
        // An empty result maps to null rather than to an exception, so callers must handle a
        // missing shop.
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed on a normal return and also when any read, converter or valueOf call
      // throws.
      _cursor.close()
    }
  }

  /**
   * Declared without override. On the JVM the garbage collector calls finalize() before reclaiming
   * the instance, so the call on query happens at an unpredictable time after call() has finished,
   * and not at all if the instance is never collected.
   */
  fun finalize() {
    query.g()
  }
}
