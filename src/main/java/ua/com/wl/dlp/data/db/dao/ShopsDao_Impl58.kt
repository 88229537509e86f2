/*
 * Runs one prepared SQLite query against the database held by the given DAO and turns the first
 * row of the result into a single Shop, or null when the query returns no rows. Every column index
 * is resolved up front by name. The row is then read field by field into nullable locals, grouped
 * into nested value objects, passed to constructors, and finished off with setters for the parts
 * the Shop constructor does not take. Text columns holding lists or schedules go through
 * converters: one static object and several converter instances owned by the DAO. The cursor is
 * closed and the query released in a finally block, whether mapping succeeds or throws.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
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
 * A Callable, so the caller decides which thread runs the query and when. The DAO supplies the
 * database and the converter instances, and query is the already-bound statement. Because call
 * releases query at the end, only the first call on an instance has a live query to run.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "LocalVariableName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
class ShopsDao_Impl58(
  val dao: ShopsDao_Impl,
  val query: RoomSQLiteQuery
) : Callable<Shop?> {
  /**
   * Produces at most one Shop. It reads only the row the cursor lands on after moveToFirst, and
   * every later row is ignored. Any exception from index lookup, reading, converting or enum
   * parsing reaches the caller, but only after the finally block has run.
   */
  override fun call(): Shop? {
    // The false argument tells DBUtil not to copy the result into memory, so the values come
    // straight from the live cursor, which the finally block must close.
    val _cursor = DBUtil.query(dao.__db, query, false)
    // Every step that can fail sits inside this try, so the cursor and the query are cleaned up
    // even when a column is missing or an enum name does not parse.
    try {
      // getColumnIndexOrThrow fails at once if the query did not select a column with this exact
      // name. The query must therefore return every column named below, including nested groups
      // that may be null in the row, or nothing is read.
      val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfAbout = getColumnIndexOrThrow(_cursor, "about")
      val _cursorIndexOfAddress = getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfSchedule = getColumnIndexOrThrow(_cursor, "schedule")
      val _cursorIndexOfIsPending = getColumnIndexOrThrow(_cursor, "is_pending")
      val _cursorIndexOfThumbLogoUrl = getColumnIndexOrThrow(_cursor, "thumb_logo_url")
      val _cursorIndexOfThumbPhotoUrl = getColumnIndexOrThrow(_cursor, "thumb_photo_url")
      // This column holds a whole list encoded as one string; it is split back into a list by
      // StringListConverter further down.
      val _cursorIndexOfThumbPhotoUrls = getColumnIndexOrThrow(_cursor, "thumb_photo_urls")
      // Also one encoded string per row, decoded later by the services converter that the DAO
      // owns.
      val _cursorIndexOfServices = getColumnIndexOrThrow(_cursor, "services")
      val _cursorIndexOfDistance = getColumnIndexOrThrow(_cursor, "distance")
      // Unlike most columns, this one and index_in_response are later read with no null check, so
      // they go into setters as a non-null Boolean and Int.
      val _cursorIndexOfIsCurrent = getColumnIndexOrThrow(_cursor, "is_current")
      val _cursorIndexOfIndexInResponse = getColumnIndexOrThrow(_cursor, "index_in_response")
      // Latitude and longitude are stored as text and read back as strings, not numbers.
      val _cursorIndexOfLocationLat = getColumnIndexOrThrow(_cursor, "location_lat")
      val _cursorIndexOfLocationLng = getColumnIndexOrThrow(_cursor, "location_lng")
      // The four contact columns form one group that becomes a single Contacts object.
      val _cursorIndexOfContactPhone = getColumnIndexOrThrow(_cursor, "contact_phone")
      val _cursorIndexOfContactHomePageUrl = getColumnIndexOrThrow(_cursor, "contact_home_page_url")
      val _cursorIndexOfContactFacebookPageUrl =
          getColumnIndexOrThrow(_cursor, "contact_facebook_page_url")
      val _cursorIndexOfContactInstagramPageUrl =
          getColumnIndexOrThrow(_cursor, "contact_instagram_page_url")
      // This is the first of the permission columns. All of them, including the nested payment,
      // delivery and reservation groups below, decide together whether a ShopPermissions object is
      // built at all.
      val _cursorIndexOfPermissionCashBack = getColumnIndexOrThrow(_cursor,
          "permission_cash_back")
      val _cursorIndexOfPermissionIsBookingAllowed = getColumnIndexOrThrow(_cursor,
          "permission_is_booking_allowed")
      val _cursorIndexOfPermissionIsPreOrderAllowed = getColumnIndexOrThrow(_cursor,
          "permission_is_pre_order_allowed")
      val _cursorIndexOfPermissionIsDeliveryAllowed =
          getColumnIndexOrThrow(_cursor, "permission_is_delivery_allowed")
      val _cursorIndexOfPermissionIsTakeawayAllowed =
          getColumnIndexOrThrow(_cursor, "permission_is_takeaway_allowed")
      val _cursorIndexOfPermissionIsInPlaceAllowed =
          getColumnIndexOrThrow(_cursor, "permission_is_in_place_allowed")
      val _cursorIndexOfPermissionIsOnlinePaymentAvailable =
          getColumnIndexOrThrow(_cursor, "permission_is_online_payment_available")
      val _cursorIndexOfPermissionPreOrderDeliveryMinimalAmount =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_delivery_minimal_amount")
      val _cursorIndexOfPermissionPreOrderDeliveryPossiblePrices =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_delivery_possible_prices")
      val _cursorIndexOfPermissionPreOrderAvailableWorkSchedule =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_available_work_schedule")
      val _cursorIndexOfPermissionReservationWorkSchedule =
          getColumnIndexOrThrow(_cursor, "permission_reservation_work_schedule")
      val _cursorIndexOfPermissionRewardReceipt = getColumnIndexOrThrow(_cursor,
          "permission_reward_receipt")
      val _cursorIndexOfPermissionRewardRegular = getColumnIndexOrThrow(_cursor,
          "permission_reward_regular")
      val _cursorIndexOfPermissionHappyHours = getColumnIndexOrThrow(_cursor,
          "permission_happy_hours")
      // Nine payment columns: three flags (cash, card, online) for each of three modes, in place,
      // delivery and takeaway. Each trio is grouped separately further down.
      val _cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCash =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_payment_options_option_in_place_by_cash")
      val _cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCard =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_payment_options_option_in_place_by_card")
      val _cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceOnline =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_payment_options_option_in_place_online")
      val _cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCash =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash")
      val _cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCard =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_payment_options_option_in_delivery_by_card")
      val _cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryOnline =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_payment_options_option_in_delivery_online")
      val _cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCash =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash")
      val _cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCard =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card")
      val _cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayOnline =
          getColumnIndexOrThrow(_cursor, "permission_pre_order_payment_options_option_in_takeaway_online")
      // Six delivery-timing columns: an expected-readiness and a days-ahead value for each of the
      // same three modes, read as pairs.
      val _cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceExpectedReadiness =
          getColumnIndexOrThrow(_cursor,
          "permission_pre_order_delivery_options_option_time_in_place_expected_readiness")
      val _cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceDaysAhead =
          getColumnIndexOrThrow(_cursor,
          "permission_pre_order_delivery_options_option_time_in_place_days_ahead")
      val _cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryExpectedReadiness =
          getColumnIndexOrThrow(_cursor,
          "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness")
      val _cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryDaysAhead =
          getColumnIndexOrThrow(_cursor,
          "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead")
      val _cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayExpectedReadiness =
          getColumnIndexOrThrow(_cursor,
          "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness")
      val _cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayDaysAhead =
          getColumnIndexOrThrow(_cursor,
          "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead")
      // These four reservation columns are the innermost permission group. They fill a
      // ShopReservationConfiguration.
      val _cursorIndexOfPermissionReservationConfigurationMinGuestsCount =
          getColumnIndexOrThrow(_cursor, "permission_reservation_configuration_min_guests_count")
      val _cursorIndexOfPermissionReservationConfigurationMaxGuestsCount =
          getColumnIndexOrThrow(_cursor, "permission_reservation_configuration_max_guests_count")
      val _cursorIndexOfPermissionReservationConfigurationMinReservationTime =
          getColumnIndexOrThrow(_cursor, "permission_reservation_configuration_min_reservation_time")
      val _cursorIndexOfPermissionReservationConfigurationFullyReserved =
          getColumnIndexOrThrow(_cursor, "permission_reservation_configuration_fully_reserved")
      // The booking columns are not passed to the Shop constructor. They are assembled after the
      // Shop exists and attached with setBookingParams.
      val _cursorIndexOfBookingParamDate = getColumnIndexOrThrow(_cursor, "booking_param_date")
      val _cursorIndexOfBookingParamTimeFrom =
          getColumnIndexOrThrow(_cursor, "booking_param_time_from")
      val _cursorIndexOfBookingParamTimeTo = getColumnIndexOrThrow(_cursor, "booking_param_time_to")
      val _cursorIndexOfBookingParamReserveOneTable =
          getColumnIndexOrThrow(_cursor, "booking_param_reserve_one_table")
      val _cursorIndexOfBookingParamGuestsCount =
          getColumnIndexOrThrow(_cursor, "booking_param_guests_count")
      val _cursorIndexOfBookingParamChildGuestsCount =
          getColumnIndexOrThrow(_cursor, "booking_param_child_guests_count")
      val _cursorIndexOfBookingParamPreOrderFlag =
          getColumnIndexOrThrow(_cursor, "booking_param_pre_order_flag")
      val _cursorIndexOfBookingParamSmokingPlaceFlag =
          getColumnIndexOrThrow(_cursor, "booking_param_smoking_place_flag")
      val _cursorIndexOfBookingParamComment = getColumnIndexOrThrow(_cursor, "booking_param_comment")
      // The seventeen pre-order columns are likewise attached after construction, through
      // setPreOrderParams.
      val _cursorIndexOfPreOrderParamDate = getColumnIndexOrThrow(_cursor, "pre_order_param_date")
      val _cursorIndexOfPreOrderParamTime = getColumnIndexOrThrow(_cursor, "pre_order_param_time")
      val _cursorIndexOfPreOrderParamComment = getColumnIndexOrThrow(_cursor,
          "pre_order_param_comment")
      val _cursorIndexOfPreOrderParamDeliveryType =
          getColumnIndexOrThrow(_cursor, "pre_order_param_delivery_type")
      val _cursorIndexOfPreOrderParamStreetName =
          getColumnIndexOrThrow(_cursor, "pre_order_param_street_name")
      val _cursorIndexOfPreOrderParamHouseNumber =
          getColumnIndexOrThrow(_cursor, "pre_order_param_house_number")
      val _cursorIndexOfPreOrderParamHouseEntrance =
          getColumnIndexOrThrow(_cursor, "pre_order_param_house_entrance")
      val _cursorIndexOfPreOrderParamIntercomCode =
          getColumnIndexOrThrow(_cursor, "pre_order_param_intercom_code")
      val _cursorIndexOfPreOrderParamFloorNumber =
          getColumnIndexOrThrow(_cursor, "pre_order_param_floor_number")
      val _cursorIndexOfPreOrderParamOfficeNumber =
          getColumnIndexOrThrow(_cursor, "pre_order_param_office_number")
      val _cursorIndexOfPreOrderParamTableNumber =
          getColumnIndexOrThrow(_cursor, "pre_order_param_table_number")
      val _cursorIndexOfPreOrderParamPersonsCount =
          getColumnIndexOrThrow(_cursor, "pre_order_param_persons_count")
      val _cursorIndexOfPreOrderParamPaymentMethod =
          getColumnIndexOrThrow(_cursor, "pre_order_param_payment_method")
      val _cursorIndexOfPreOrderParamUseBonuses =
          getColumnIndexOrThrow(_cursor, "pre_order_param_use_bonuses")
      val _cursorIndexOfPreOrderParamBonusesAmount =
          getColumnIndexOrThrow(_cursor, "pre_order_param_bonuses_amount")
      val _cursorIndexOfPreOrderParamPaymentBanknote =
          getColumnIndexOrThrow(_cursor, "pre_order_param_payment_banknote")
      val _cursorIndexOfPreOrderParamOperatorCallback =
          getColumnIndexOrThrow(_cursor, "pre_order_param_operator_callback")
      // Declared without a value so that each branch of the if below must assign it exactly once
      // before the return.
      val _result: Shop?
      if(_cursor.moveToFirst()) {
        val _tmpId: Int
        // The id is read with no null check, so the row is assumed to always carry an id.
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        // Nullable text follows one pattern throughout: isNull is checked first, so a NULL column
        // gives a Kotlin null instead of whatever getString would return.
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
        // Booleans are stored as integers. The value is read as a nullable Int first so that NULL
        // can stay distinct from false.
        val _tmpIsPending: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsPending)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPending)
        }
        // Any non-zero value counts as true. For example, 1 or 2 become true, 0 becomes false, and
        // NULL stays null.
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
        val _tmpThumbPhotoUrlsValue: String?
        if (_cursor.isNull(_cursorIndexOfThumbPhotoUrls)) {
          _tmpThumbPhotoUrlsValue = null
        } else {
          _tmpThumbPhotoUrlsValue = _cursor.getString(_cursorIndexOfThumbPhotoUrls)
        }
        // The possibly null raw string goes straight to the converter; this code passes the null
        // along rather than skipping the call.
        val _tmpThumbPhotoUrls = StringListConverter.fromString(_tmpThumbPhotoUrlsValue)
        val _tmpServicesValue: String?
        if (_cursor.isNull(_cursorIndexOfServices)) {
          _tmpServicesValue = null
        } else {
          _tmpServicesValue = _cursor.getString(_cursorIndexOfServices)
        }
        // This converter is an instance on the DAO rather than a static object, so every query
        // callable using this DAO shares the same instance.
        val _tmpServices = dao.__shopServiceConverter.fromString(_tmpServicesValue)
        val _tmpDistance: Float?
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null
        } else {
          // The distance is kept as a nullable Float, so a missing distance is not confused with
          // zero.
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance)
        }
        // Each embedded object stays null only when all of its columns are null
        val _tmpLocation: ShopLocation?
        if (!(_cursor.isNull(_cursorIndexOfLocationLat) &&
            _cursor.isNull(_cursorIndexOfLocationLng))) {
          // Inside the group each column is still null-checked on its own. For example, latitude
          // set and longitude NULL gives ShopLocation(lat, null), not a null location.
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
          // The constructor arguments are positional: latitude first, then longitude.
          _tmpLocation = ShopLocation(_tmpLat,_tmpLng)
        } else {
          _tmpLocation = null
        }
        // Contacts is built whenever at least one of its four columns has a value. For example, a
        // phone number alone gives Contacts with three null URLs.
        val _tmpContacts: Contacts?
        if (!(_cursor.isNull(_cursorIndexOfContactPhone) &&
            _cursor.isNull(_cursorIndexOfContactHomePageUrl) &&
            _cursor.isNull(_cursorIndexOfContactFacebookPageUrl) &&
            _cursor.isNull(_cursorIndexOfContactInstagramPageUrl))) {
          val _tmpPhone: String?
          if (_cursor.isNull(_cursorIndexOfContactPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfContactPhone)
          }
          val _tmpHomePageUrl: String?
          if (_cursor.isNull(_cursorIndexOfContactHomePageUrl)) {
            _tmpHomePageUrl = null
          } else {
            _tmpHomePageUrl = _cursor.getString(_cursorIndexOfContactHomePageUrl)
          }
          val _tmpFacebookPageUrl: String?
          if (_cursor.isNull(_cursorIndexOfContactFacebookPageUrl)) {
            _tmpFacebookPageUrl = null
          } else {
            _tmpFacebookPageUrl = _cursor.getString(_cursorIndexOfContactFacebookPageUrl)
          }
          val _tmpInstagramPageUrl: String?
          if (_cursor.isNull(_cursorIndexOfContactInstagramPageUrl)) {
            _tmpInstagramPageUrl = null
          } else {
            _tmpInstagramPageUrl = _cursor.getString(_cursorIndexOfContactInstagramPageUrl)
          }
          // The argument order, phone then home page, Facebook and Instagram URLs, must match the
          // Contacts constructor.
          _tmpContacts = Contacts(_tmpPhone,_tmpHomePageUrl,_tmpFacebookPageUrl,_tmpInstagramPageUrl)
        } else {
          _tmpContacts = null
        }
        // The check covers all thirty-three permission columns, nested groups included. A single
        // non-null in-place cash flag is enough to produce a ShopPermissions whose top-level
        // fields are all null.
        val _tmpPermissions: ShopPermissions?
        if (!(_cursor.isNull(_cursorIndexOfPermissionCashBack) &&
            _cursor.isNull(_cursorIndexOfPermissionIsBookingAllowed) &&
            _cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed) &&
            _cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed) &&
            _cursor.isNull(_cursorIndexOfPermissionIsTakeawayAllowed) &&
            _cursor.isNull(_cursorIndexOfPermissionIsInPlaceAllowed) &&
            _cursor.isNull(_cursorIndexOfPermissionIsOnlinePaymentAvailable) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryMinimalAmount) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryPossiblePrices) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderAvailableWorkSchedule) &&
            _cursor.isNull(_cursorIndexOfPermissionReservationWorkSchedule) &&
            _cursor.isNull(_cursorIndexOfPermissionRewardReceipt) &&
            _cursor.isNull(_cursorIndexOfPermissionRewardRegular) &&
            _cursor.isNull(_cursorIndexOfPermissionHappyHours) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCash) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCard) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceOnline) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCash) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCard) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryOnline) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCash) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCard) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayOnline) &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceExpectedReadiness)
            && _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceDaysAhead)
            &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryExpectedReadiness)
            &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryDaysAhead)
            &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayExpectedReadiness)
            &&
            _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayDaysAhead)
            &&
            _cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinGuestsCount) &&
            _cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMaxGuestsCount) &&
            _cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinReservationTime) &&
            _cursor.isNull(_cursorIndexOfPermissionReservationConfigurationFullyReserved))) {
          // Cash back is an optional integer. It is not converted to a boolean like the flags that
          // follow.
          val _tmpCashBack: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionCashBack)) {
            _tmpCashBack = null
          } else {
            _tmpCashBack = _cursor.getInt(_cursorIndexOfPermissionCashBack)
          }
          val _tmpIsBookingAllowed: Boolean?
          val _tmpIsBookingAllowedValue: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionIsBookingAllowed)) {
            _tmpIsBookingAllowedValue = null
          } else {
            _tmpIsBookingAllowedValue = _cursor.getInt(_cursorIndexOfPermissionIsBookingAllowed)
          }
          // Same integer-to-boolean rule as above: non-zero is allowed, 0 is not, and NULL stays
          // unknown.
          _tmpIsBookingAllowed = _tmpIsBookingAllowedValue?.let { it != 0 }
          val _tmpIsPreOrderAllowed: Boolean?
          val _tmpIsPreOrderAllowedValue: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionIsPreOrderAllowed)) {
            _tmpIsPreOrderAllowedValue = null
          } else {
            _tmpIsPreOrderAllowedValue = _cursor.getInt(_cursorIndexOfPermissionIsPreOrderAllowed)
          }
          _tmpIsPreOrderAllowed = _tmpIsPreOrderAllowedValue?.let { it != 0 }
          val _tmpIsDeliveryAllowed: Boolean?
          val _tmpIsDeliveryAllowedValue: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionIsDeliveryAllowed)) {
            _tmpIsDeliveryAllowedValue = null
          } else {
            _tmpIsDeliveryAllowedValue = _cursor.getInt(_cursorIndexOfPermissionIsDeliveryAllowed)
          }
          _tmpIsDeliveryAllowed = _tmpIsDeliveryAllowedValue?.let { it != 0 }
          val _tmpIsTakeawayAllowed: Boolean?
          val _tmpIsTakeawayAllowedValue: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionIsTakeawayAllowed)) {
            _tmpIsTakeawayAllowedValue = null
          } else {
            _tmpIsTakeawayAllowedValue = _cursor.getInt(_cursorIndexOfPermissionIsTakeawayAllowed)
          }
          _tmpIsTakeawayAllowed = _tmpIsTakeawayAllowedValue?.let { it != 0 }
          val _tmpIsInPlaceAllowed: Boolean?
          val _tmpIsInPlaceAllowedValue: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionIsInPlaceAllowed)) {
            _tmpIsInPlaceAllowedValue = null
          } else {
            _tmpIsInPlaceAllowedValue = _cursor.getInt(_cursorIndexOfPermissionIsInPlaceAllowed)
          }
          _tmpIsInPlaceAllowed = _tmpIsInPlaceAllowedValue?.let { it != 0 }
          val _tmpIsOnlinePaymentAvailable: Boolean?
          val _tmpIsOnlinePaymentAvailableValue: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionIsOnlinePaymentAvailable)) {
            _tmpIsOnlinePaymentAvailableValue = null
          } else {
            _tmpIsOnlinePaymentAvailableValue = _cursor.getInt(_cursorIndexOfPermissionIsOnlinePaymentAvailable)
          }
          _tmpIsOnlinePaymentAvailable = _tmpIsOnlinePaymentAvailableValue?.let { it != 0 }
          // The minimal delivery amount is kept as text exactly as stored, with no numeric parsing
          // here.
          val _tmpPreOrderDeliveryMinimalAmount: String?
          if (_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryMinimalAmount)) {
            _tmpPreOrderDeliveryMinimalAmount = null
          } else {
            _tmpPreOrderDeliveryMinimalAmount =
                _cursor.getString(_cursorIndexOfPermissionPreOrderDeliveryMinimalAmount)
          }
          val _tmpPreOrderDeliveryPossiblePricesValue: String?
          if (_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryPossiblePrices)) {
            _tmpPreOrderDeliveryPossiblePricesValue = null
          } else {
            _tmpPreOrderDeliveryPossiblePricesValue = _cursor.getString(_cursorIndexOfPermissionPreOrderDeliveryPossiblePrices)
          }
          // The possible delivery prices are one encoded string that the DAO's own converter
          // decodes; its result goes to ShopPermissions unchanged.
          val _tmpPreOrderDeliveryPossiblePrices =
              dao.__shopPreOrderDeliveryPriceConverter.fromString(_tmpPreOrderDeliveryPossiblePricesValue)
          val _tmpPreOrderAvailableWorkScheduleValue: String?
          if (_cursor.isNull(_cursorIndexOfPermissionPreOrderAvailableWorkSchedule)) {
            _tmpPreOrderAvailableWorkScheduleValue = null
          } else {
            _tmpPreOrderAvailableWorkScheduleValue = _cursor.getString(_cursorIndexOfPermissionPreOrderAvailableWorkSchedule)
          }
          // The pre-order schedule uses a different converter instance from the reservation
          // schedule below, even though both start as a single string column.
          val _tmpPreOrderAvailableWorkSchedule =
              dao.__shopPreOrderScheduleConverter.fromString(_tmpPreOrderAvailableWorkScheduleValue)
          val _tmpReservationWorkScheduleValue: String?
          if (_cursor.isNull(_cursorIndexOfPermissionReservationWorkSchedule)) {
            _tmpReservationWorkScheduleValue = null
          } else {
            _tmpReservationWorkScheduleValue = _cursor.getString(_cursorIndexOfPermissionReservationWorkSchedule)
          }
          // The reservation work schedule is decoded here but passed to the constructor after the
          // reservation configuration, not in column order.
          val _tmpReservationWorkSchedule =
              dao.__shopReservationWorkScheduleConverter.fromString(_tmpReservationWorkScheduleValue)
          // The three reward and happy-hours flags use the same nullable integer-to-boolean rule
          // as the other permission flags.
          val _tmpRewardReceipt: Boolean?
          val _tmpRewardReceiptValue: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionRewardReceipt)) {
            _tmpRewardReceiptValue = null
          } else {
            _tmpRewardReceiptValue = _cursor.getInt(_cursorIndexOfPermissionRewardReceipt)
          }
          _tmpRewardReceipt = _tmpRewardReceiptValue?.let { it != 0 }
          val _tmpRewardRegular: Boolean?
          val _tmpRewardRegularValue: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionRewardRegular)) {
            _tmpRewardRegularValue = null
          } else {
            _tmpRewardRegularValue = _cursor.getInt(_cursorIndexOfPermissionRewardRegular)
          }
          _tmpRewardRegular = _tmpRewardRegularValue?.let { it != 0 }
          val _tmpHappyHours: Boolean?
          val _tmpHappyHoursValue: Int?
          if (_cursor.isNull(_cursorIndexOfPermissionHappyHours)) {
            _tmpHappyHoursValue = null
          } else {
            _tmpHappyHoursValue = _cursor.getInt(_cursorIndexOfPermissionHappyHours)
          }
          _tmpHappyHours = _tmpHappyHoursValue?.let { it != 0 }
          // The payment options exist when any of their nine columns is non-null. Each mode's trio
          // is then checked again, so a set delivery flag with all in-place and takeaway flags
          // NULL gives ShopPreOrderPaymentOptions(null, option, null).
          val _tmpPreOrderPaymentOptions: ShopPreOrderPaymentOptions?
          if (!(_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCash) &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCard) &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceOnline) &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCash) &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCard) &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryOnline)
              &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCash)
              &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCard)
              &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayOnline)))
              {
            // The in-place option needs at least one of its own three flags. Its values are
            // independent of the delivery and takeaway flags.
            val _tmpOptionInPlace: ShopPreOrderPaymentOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCash)
                && _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCard)
                &&
                _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceOnline)))
                {
              val _tmpByCash: Boolean?
              val _tmpInPlaceByCashValue: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCash))
                  {
                _tmpInPlaceByCashValue = null
              } else {
                _tmpInPlaceByCashValue =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCash)
              }
              // For example, in_place_by_cash stored as 1 and the other two NULL gives byCash true
              // and the card and online flags null.
              _tmpByCash = _tmpInPlaceByCashValue?.let { it != 0 }
              val _tmpByCard: Boolean?
              val _tmpInPlaceByCardValue: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCard))
                  {
                _tmpInPlaceByCardValue = null
              } else {
                _tmpInPlaceByCardValue =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceByCard)
              }
              _tmpByCard = _tmpInPlaceByCardValue?.let { it != 0 }
              val _tmpOnline: Boolean?
              val _tmpInPlaceOnlineValue: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceOnline))
                  {
                _tmpInPlaceOnlineValue = null
              } else {
                _tmpInPlaceOnlineValue =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInPlaceOnline)
              }
              _tmpOnline = _tmpInPlaceOnlineValue?.let { it != 0 }
              // Positional order is cash, card, online. The delivery and takeaway trios below use
              // the same constructor in the same order.
              _tmpOptionInPlace =
                  ShopPreOrderPaymentOption(_tmpByCash,_tmpByCard,_tmpOnline)
            } else {
              _tmpOptionInPlace = null
            }
            // Same test and construction as the in-place trio, over the three delivery flag
            // columns.
            val _tmpOptionInDelivery: ShopPreOrderPaymentOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCash)
                &&
                _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCard)
                &&
                _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryOnline)))
                {
              // The _1 suffix only separates this trio's locals from the in-place ones in the same
              // scope; the values mean the same thing.
              val _tmpByCash_1: Boolean?
              val _tmpInDeliveryByCashValue: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCash))
                  {
                _tmpInDeliveryByCashValue = null
              } else {
                _tmpInDeliveryByCashValue =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCash)
              }
              _tmpByCash_1 = _tmpInDeliveryByCashValue?.let { it != 0 }
              val _tmpByCard_1: Boolean?
              val _tmpInDeliveryByCardValue: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCard))
                  {
                _tmpInDeliveryByCardValue = null
              } else {
                _tmpInDeliveryByCardValue =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryByCard)
              }
              _tmpByCard_1 = _tmpInDeliveryByCardValue?.let { it != 0 }
              val _tmpOnline_1: Boolean?
              val _tmpInDeliveryOnlineValue: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryOnline))
                  {
                _tmpInDeliveryOnlineValue = null
              } else {
                _tmpInDeliveryOnlineValue =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInDeliveryOnline)
              }
              _tmpOnline_1 = _tmpInDeliveryOnlineValue?.let { it != 0 }
              _tmpOptionInDelivery =
                  ShopPreOrderPaymentOption(_tmpByCash_1,_tmpByCard_1,_tmpOnline_1)
            } else {
              _tmpOptionInDelivery = null
            }
            // Same again for takeaway, whose locals carry the _2 suffix.
            val _tmpOptionInTakeaway: ShopPreOrderPaymentOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCash)
                &&
                _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCard)
                &&
                _cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayOnline)))
                {
              val _tmpByCash_2: Boolean?
              val _tmpInTakeawayByCashValue: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCash))
                  {
                _tmpInTakeawayByCashValue = null
              } else {
                _tmpInTakeawayByCashValue =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCash)
              }
              _tmpByCash_2 = _tmpInTakeawayByCashValue?.let { it != 0 }
              val _tmpByCard_2: Boolean?
              val _tmpInTakeawayByCardValue: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCard))
                  {
                _tmpInTakeawayByCardValue = null
              } else {
                _tmpInTakeawayByCardValue =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayByCard)
              }
              _tmpByCard_2 = _tmpInTakeawayByCardValue?.let { it != 0 }
              val _tmpOnline_2: Boolean?
              val _tmpInTakeawayOnlineValue: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayOnline))
                  {
                _tmpInTakeawayOnlineValue = null
              } else {
                _tmpInTakeawayOnlineValue =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderPaymentOptionsOptionInTakeawayOnline)
              }
              _tmpOnline_2 = _tmpInTakeawayOnlineValue?.let { it != 0 }
              _tmpOptionInTakeaway =
                  ShopPreOrderPaymentOption(_tmpByCash_2,_tmpByCard_2,_tmpOnline_2)
            } else {
              _tmpOptionInTakeaway = null
            }
            // The outer object takes the three modes in the order in place, delivery, takeaway,
            // and any of them may be null.
            _tmpPreOrderPaymentOptions =
                ShopPreOrderPaymentOptions(_tmpOptionInPlace,_tmpOptionInDelivery,_tmpOptionInTakeaway)
          } else {
            _tmpPreOrderPaymentOptions = null
          }
          // Delivery options exist when any of the six timing columns is set. Each mode's pair is
          // then grouped on its own.
          val _tmpPreOrderDeliveryOptions: ShopPreOrderDeliveryOptions?
          if (!(_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceExpectedReadiness)
              &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceDaysAhead)
              &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryExpectedReadiness)
              &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryDaysAhead)
              &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayExpectedReadiness)
              &&
              _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayDaysAhead)))
              {
            // For example, in-place days-ahead stored as 2 with readiness NULL gives
            // ShopPreOrderDeliveryOption(null, 2).
            val _tmpOptionInPlace_1: ShopPreOrderDeliveryOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceExpectedReadiness)
                &&
                _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceDaysAhead)))
                {
              val _tmpExpectedReadiness: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceExpectedReadiness))
                  {
                _tmpExpectedReadiness = null
              } else {
                _tmpExpectedReadiness =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceExpectedReadiness)
              }
              val _tmpDaysAhead: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceDaysAhead))
                  {
                _tmpDaysAhead = null
              } else {
                _tmpDaysAhead =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInPlaceDaysAhead)
              }
              // Positional order is expected readiness, then days ahead. The delivery and takeaway
              // pairs follow the same order.
              _tmpOptionInPlace_1 = ShopPreOrderDeliveryOption(_tmpExpectedReadiness,_tmpDaysAhead)
            } else {
              _tmpOptionInPlace_1 = null
            }
            // Delivery-mode pair; it uses the same two-column test and null-per-field rule as the
            // in-place pair.
            val _tmpOptionInDelivery_1: ShopPreOrderDeliveryOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryExpectedReadiness)
                &&
                _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryDaysAhead)))
                {
              val _tmpExpectedReadiness_1: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryExpectedReadiness))
                  {
                _tmpExpectedReadiness_1 = null
              } else {
                _tmpExpectedReadiness_1 =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryExpectedReadiness)
              }
              val _tmpDaysAhead_1: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryDaysAhead))
                  {
                _tmpDaysAhead_1 = null
              } else {
                _tmpDaysAhead_1 =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInDeliveryDaysAhead)
              }
              _tmpOptionInDelivery_1 = ShopPreOrderDeliveryOption(_tmpExpectedReadiness_1,_tmpDaysAhead_1)
            } else {
              _tmpOptionInDelivery_1 = null
            }
            // Takeaway-mode pair, built the same way as the other two.
            val _tmpOptionInTakeaway_1: ShopPreOrderDeliveryOption?
            if (!(_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayExpectedReadiness)
                &&
                _cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayDaysAhead)))
                {
              val _tmpExpectedReadiness_2: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayExpectedReadiness))
                  {
                _tmpExpectedReadiness_2 = null
              } else {
                _tmpExpectedReadiness_2 =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayExpectedReadiness)
              }
              val _tmpDaysAhead_2: Int?
              if (_cursor.isNull(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayDaysAhead))
                  {
                _tmpDaysAhead_2 = null
              } else {
                _tmpDaysAhead_2 =
                    _cursor.getInt(_cursorIndexOfPermissionPreOrderDeliveryOptionsOptionTimeInTakeawayDaysAhead)
              }
              _tmpOptionInTakeaway_1 =
                  ShopPreOrderDeliveryOption(_tmpExpectedReadiness_2,_tmpDaysAhead_2)
            } else {
              _tmpOptionInTakeaway_1 = null
            }
            // The three modes go in the same order as the payment options: in place, delivery,
            // takeaway.
            _tmpPreOrderDeliveryOptions =
                ShopPreOrderDeliveryOptions(_tmpOptionInPlace_1,_tmpOptionInDelivery_1,_tmpOptionInTakeaway_1)
          } else {
            _tmpPreOrderDeliveryOptions = null
          }
          // The reservation configuration is built when any of its four columns is non-null;
          // otherwise it stays null even if other permissions are present.
          val _tmpReservationConfiguration: ShopReservationConfiguration?
          if (!(_cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinGuestsCount) &&
              _cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMaxGuestsCount) &&
              _cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinReservationTime) &&
              _cursor.isNull(_cursorIndexOfPermissionReservationConfigurationFullyReserved))) {
            val _tmpMinGuestsCount: Int?
            if (_cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinGuestsCount)) {
              _tmpMinGuestsCount = null
            } else {
              _tmpMinGuestsCount =
                  _cursor.getInt(_cursorIndexOfPermissionReservationConfigurationMinGuestsCount)
            }
            val _tmpMaxGuestsCount: Int?
            if (_cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMaxGuestsCount)) {
              _tmpMaxGuestsCount = null
            } else {
              _tmpMaxGuestsCount =
                  _cursor.getInt(_cursorIndexOfPermissionReservationConfigurationMaxGuestsCount)
            }
            // The minimum reservation time is an optional integer read as-is, with no unit
            // conversion here.
            val _tmpMinReservationTime: Int?
            if (_cursor.isNull(_cursorIndexOfPermissionReservationConfigurationMinReservationTime))
                {
              _tmpMinReservationTime = null
            } else {
              _tmpMinReservationTime =
                  _cursor.getInt(_cursorIndexOfPermissionReservationConfigurationMinReservationTime)
            }
            // The fully-reserved flag is the only boolean in this group and follows the same
            // non-zero-is-true rule.
            val _tmpFullyReserved: Boolean?
            val _tmpFullyReservedValue: Int?
            if (_cursor.isNull(_cursorIndexOfPermissionReservationConfigurationFullyReserved)) {
              _tmpFullyReservedValue = null
            } else {
              _tmpFullyReservedValue = _cursor.getInt(_cursorIndexOfPermissionReservationConfigurationFullyReserved)
            }
            _tmpFullyReserved = _tmpFullyReservedValue?.let { it != 0 }
            // Order is min guests, max guests, min reservation time, then fully reserved.
            _tmpReservationConfiguration =
                ShopReservationConfiguration(_tmpMinGuestsCount,_tmpMaxGuestsCount,_tmpMinReservationTime,_tmpFullyReserved)
          } else {
            _tmpReservationConfiguration = null
          }
          // Argument order follows the ShopPermissions constructor, not the column order. Payment
          // and delivery options come before minimal amount and prices, and the reservation
          // configuration comes before the reservation schedule. Swapping two same-typed arguments
          // would still compile, so keep this order matched to the constructor when editing.
          _tmpPermissions =
              ShopPermissions(_tmpCashBack,_tmpIsBookingAllowed,_tmpIsPreOrderAllowed,_tmpIsDeliveryAllowed,_tmpIsTakeawayAllowed,_tmpIsInPlaceAllowed,_tmpIsOnlinePaymentAvailable,_tmpPreOrderPaymentOptions,_tmpPreOrderDeliveryOptions,_tmpPreOrderDeliveryMinimalAmount,_tmpPreOrderDeliveryPossiblePrices,_tmpPreOrderAvailableWorkSchedule,_tmpReservationConfiguration,_tmpReservationWorkSchedule,_tmpRewardReceipt,_tmpRewardRegular,_tmpHappyHours)
        } else {
          // Reached only when all thirty-three permission columns are NULL, so the shop carries no
          // permissions object at all.
          _tmpPermissions = null
        }
        // The constructor takes fourteen values. Selection state, index, booking and pre-order
        // parameters are not among them, so they are applied through setters right after.
        _result = Shop(_tmpId,_tmpName,_tmpAbout,_tmpAddress,_tmpLocation,_tmpSchedule,_tmpContacts,_tmpIsPending,_tmpPermissions,_tmpThumbLogoUrl,_tmpThumbPhotoUrl,_tmpThumbPhotoUrls,_tmpServices,_tmpDistance)
        val _tmpIsSelected: Boolean
        val _tmpIsCurrentValue: Int
        // No null check here; the column is treated as always holding an integer.
        _tmpIsCurrentValue = _cursor.getInt(_cursorIndexOfIsCurrent)
        // As with the other flags, any non-zero value marks the shop as selected.
        _tmpIsSelected = _tmpIsCurrentValue != 0
        _result.setSelected(_tmpIsSelected)
        val _tmpSelectedIndex: Int
        // The stored position is passed to setSelectedIndex as-is, also without a null check.
        _tmpSelectedIndex = _cursor.getInt(_cursorIndexOfIndexInResponse)
        _result.setSelectedIndex(_tmpSelectedIndex)
        // Booking parameters are built when any of their nine columns is set; otherwise null is
        // still passed to the setter below.
        val _tmpBookingParams: BookingParams?
        if (!(_cursor.isNull(_cursorIndexOfBookingParamDate) &&
            _cursor.isNull(_cursorIndexOfBookingParamTimeFrom) &&
            _cursor.isNull(_cursorIndexOfBookingParamTimeTo) &&
            _cursor.isNull(_cursorIndexOfBookingParamReserveOneTable) &&
            _cursor.isNull(_cursorIndexOfBookingParamGuestsCount) &&
            _cursor.isNull(_cursorIndexOfBookingParamChildGuestsCount) &&
            _cursor.isNull(_cursorIndexOfBookingParamPreOrderFlag) &&
            _cursor.isNull(_cursorIndexOfBookingParamSmokingPlaceFlag) &&
            _cursor.isNull(_cursorIndexOfBookingParamComment))) {
          val _tmpDate: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfBookingParamDate)
          }
          val _tmpTimeFrom: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamTimeFrom)) {
            _tmpTimeFrom = null
          } else {
            _tmpTimeFrom = _cursor.getString(_cursorIndexOfBookingParamTimeFrom)
          }
          val _tmpTimeTo: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamTimeTo)) {
            _tmpTimeTo = null
          } else {
            _tmpTimeTo = _cursor.getString(_cursorIndexOfBookingParamTimeTo)
          }
          val _tmpReserveOneTable: Boolean?
          val _tmpReserveOneTableValue: Int?
          if (_cursor.isNull(_cursorIndexOfBookingParamReserveOneTable)) {
            _tmpReserveOneTableValue = null
          } else {
            _tmpReserveOneTableValue = _cursor.getInt(_cursorIndexOfBookingParamReserveOneTable)
          }
          _tmpReserveOneTable = _tmpReserveOneTableValue?.let { it != 0 }
          // Guest counts are stored and read as text, not integers, unlike the reservation
          // configuration's guest limits.
          val _tmpGuestsCount: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamGuestsCount)) {
            _tmpGuestsCount = null
          } else {
            _tmpGuestsCount = _cursor.getString(_cursorIndexOfBookingParamGuestsCount)
          }
          val _tmpChildGuestsCount: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamChildGuestsCount)) {
            _tmpChildGuestsCount = null
          } else {
            _tmpChildGuestsCount = _cursor.getString(_cursorIndexOfBookingParamChildGuestsCount)
          }
          val _tmpPreOrderFlag: Boolean?
          val _tmpPreOrderFlagValue: Int?
          if (_cursor.isNull(_cursorIndexOfBookingParamPreOrderFlag)) {
            _tmpPreOrderFlagValue = null
          } else {
            _tmpPreOrderFlagValue = _cursor.getInt(_cursorIndexOfBookingParamPreOrderFlag)
          }
          _tmpPreOrderFlag = _tmpPreOrderFlagValue?.let { it != 0 }
          val _tmpSmokingPlaceFlag: Boolean?
          val _tmpSmokingPlaceFlagValue: Int?
          if (_cursor.isNull(_cursorIndexOfBookingParamSmokingPlaceFlag)) {
            _tmpSmokingPlaceFlagValue = null
          } else {
            _tmpSmokingPlaceFlagValue = _cursor.getInt(_cursorIndexOfBookingParamSmokingPlaceFlag)
          }
          _tmpSmokingPlaceFlag = _tmpSmokingPlaceFlagValue?.let { it != 0 }
          val _tmpComment: String?
          if (_cursor.isNull(_cursorIndexOfBookingParamComment)) {
            _tmpComment = null
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfBookingParamComment)
          }
          // Order is date, time from, time to, one-table flag, guest and child counts, pre-order
          // and smoking flags, then comment.
          _tmpBookingParams =
              BookingParams(_tmpDate,_tmpTimeFrom,_tmpTimeTo,_tmpReserveOneTable,_tmpGuestsCount,_tmpChildGuestsCount,_tmpPreOrderFlag,_tmpSmokingPlaceFlag,_tmpComment)
        } else {
          _tmpBookingParams = null
        }
        // Called in both branches, so a shop with no booking columns explicitly receives null.
        _result.setBookingParams(_tmpBookingParams)
        // Pre-order parameters are built when any of their seventeen columns is set, then attached
        // with setPreOrderParams.
        val _tmpPreOrderParams: ShopPreOrderParams?
        if (!(_cursor.isNull(_cursorIndexOfPreOrderParamDate) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamTime) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamComment) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamDeliveryType) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamStreetName) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamHouseNumber) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamHouseEntrance) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamIntercomCode) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamFloorNumber) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamOfficeNumber) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamTableNumber) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamPersonsCount) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamPaymentMethod) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamUseBonuses) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamBonusesAmount) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamPaymentBanknote) &&
            _cursor.isNull(_cursorIndexOfPreOrderParamOperatorCallback))) {
          val _tmpDate_1: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamDate)) {
            _tmpDate_1 = null
          } else {
            _tmpDate_1 = _cursor.getString(_cursorIndexOfPreOrderParamDate)
          }
          val _tmpTime: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamTime)) {
            _tmpTime = null
          } else {
            _tmpTime = _cursor.getString(_cursorIndexOfPreOrderParamTime)
          }
          val _tmpComment_1: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamComment)) {
            _tmpComment_1 = null
          } else {
            _tmpComment_1 = _cursor.getString(_cursorIndexOfPreOrderParamComment)
          }
          // Delivery type is stored as text holding an enum constant's name.
          val _tmpDeliveryType: PreOrderDeliveryType?
          val _tmpDeliveryTypeValue: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamDeliveryType)) {
            _tmpDeliveryTypeValue = null
          } else {
            _tmpDeliveryTypeValue = _cursor.getString(_cursorIndexOfPreOrderParamDeliveryType)
          }
          // valueOf needs an exact, case-sensitive match with a constant name. Any other stored
          // string throws IllegalArgumentException out of call, after the cursor is closed; NULL
          // simply gives null.
          _tmpDeliveryType =
              _tmpDeliveryTypeValue?.let { PreOrderDeliveryType.valueOf(it) }
          val _tmpStreetName: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamStreetName)) {
            _tmpStreetName = null
          } else {
            _tmpStreetName = _cursor.getString(_cursorIndexOfPreOrderParamStreetName)
          }
          val _tmpHouseNumber: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamHouseNumber)) {
            _tmpHouseNumber = null
          } else {
            _tmpHouseNumber = _cursor.getString(_cursorIndexOfPreOrderParamHouseNumber)
          }
          val _tmpHouseEntrance: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamHouseEntrance)) {
            _tmpHouseEntrance = null
          } else {
            _tmpHouseEntrance = _cursor.getString(_cursorIndexOfPreOrderParamHouseEntrance)
          }
          val _tmpIntercomCode: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamIntercomCode)) {
            _tmpIntercomCode = null
          } else {
            _tmpIntercomCode = _cursor.getString(_cursorIndexOfPreOrderParamIntercomCode)
          }
          // Floor, office and table numbers are all kept as text, so values that are not digits
          // pass through unchanged.
          val _tmpFloorNumber: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamFloorNumber)) {
            _tmpFloorNumber = null
          } else {
            _tmpFloorNumber = _cursor.getString(_cursorIndexOfPreOrderParamFloorNumber)
          }
          val _tmpOfficeNumber: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamOfficeNumber)) {
            _tmpOfficeNumber = null
          } else {
            _tmpOfficeNumber = _cursor.getString(_cursorIndexOfPreOrderParamOfficeNumber)
          }
          val _tmpTableNumber: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamTableNumber)) {
            _tmpTableNumber = null
          } else {
            _tmpTableNumber = _cursor.getString(_cursorIndexOfPreOrderParamTableNumber)
          }
          val _tmpPersonsCount: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamPersonsCount)) {
            _tmpPersonsCount = null
          } else {
            _tmpPersonsCount = _cursor.getString(_cursorIndexOfPreOrderParamPersonsCount)
          }
          val _tmpPaymentMethod: PreOrderPaymentMethod?
          val _tmpPaymentMethodValue: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamPaymentMethod)) {
            _tmpPaymentMethodValue = null
          } else {
            _tmpPaymentMethodValue = _cursor.getString(_cursorIndexOfPreOrderParamPaymentMethod)
          }
          // Payment method follows the same name-to-enum rule, so an unknown stored name fails the
          // whole read, not just this field.
          _tmpPaymentMethod =
              _tmpPaymentMethodValue?.let { PreOrderPaymentMethod.valueOf(it) }
          val _tmpUseBonuses: Boolean?
          val _tmpUseBonusesValue: Int?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamUseBonuses)) {
            _tmpUseBonusesValue = null
          } else {
            _tmpUseBonusesValue = _cursor.getInt(_cursorIndexOfPreOrderParamUseBonuses)
          }
          // The use-bonuses flag follows the usual rule: non-zero true, 0 false, NULL null.
          _tmpUseBonuses = _tmpUseBonusesValue?.let { it != 0 }
          // The bonus amount and the banknote value stay strings, just as they were stored.
          val _tmpBonusesAmount: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamBonusesAmount)) {
            _tmpBonusesAmount = null
          } else {
            _tmpBonusesAmount = _cursor.getString(_cursorIndexOfPreOrderParamBonusesAmount)
          }
          val _tmpPaymentBanknote: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamPaymentBanknote)) {
            _tmpPaymentBanknote = null
          } else {
            _tmpPaymentBanknote = _cursor.getString(_cursorIndexOfPreOrderParamPaymentBanknote)
          }
          val _tmpOperatorCallback: PreOrderOperatorCallback?
          val _tmpOperatorCallbackValue: String?
          if (_cursor.isNull(_cursorIndexOfPreOrderParamOperatorCallback)) {
            _tmpOperatorCallbackValue = null
          } else {
            _tmpOperatorCallbackValue = _cursor.getString(_cursorIndexOfPreOrderParamOperatorCallback)
          }
          // Operator callback is the third enum parsed by name; a mismatch here also aborts the
          // whole call.
          _tmpOperatorCallback =
              _tmpOperatorCallbackValue?.let { PreOrderOperatorCallback.valueOf(it) }
          // Seventeen positional arguments in column order, with the three enum values in place of
          // their raw strings.
          _tmpPreOrderParams =
              ShopPreOrderParams(_tmpDate_1,_tmpTime,_tmpComment_1,_tmpDeliveryType,_tmpStreetName,_tmpHouseNumber,_tmpHouseEntrance,_tmpIntercomCode,_tmpFloorNumber,_tmpOfficeNumber,_tmpTableNumber,_tmpPersonsCount,_tmpPaymentMethod,_tmpUseBonuses,_tmpBonusesAmount,_tmpPaymentBanknote,_tmpOperatorCallback)
        } else {
          _tmpPreOrderParams = null
        }
        // Like the booking setter, this is reached with null when every pre-order column is NULL.
        _result.setPreOrderParams(_tmpPreOrderParams)
      } else {
        // An empty result gives null, not an exception. Callers must handle a missing shop.
        _result = null
      }
      // Returning from inside the try still runs the finally block before the value reaches the
      // caller.
      return _result
    } finally {
      // Closing the cursor frees the live result set that was opened without copying.
      _cursor.close()
      // The query is released after the cursor closes, on both success and failure, which is why
      // this instance cannot usefully run call a second time.
      query.release()
    }
  }
}
