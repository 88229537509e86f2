/*
 * Converts the rows of one page of a Room query over shops into Shop objects for a paging list,
 * rebuilding the nested value objects that the table stores as flat, prefixed columns.
 * LimitOffsetPagingSource runs the query with a limit and offset and passes the cursor to
 * convertRows, which resolves every column position once and then walks the rows. Each nested
 * group (location, contacts, permissions with their payment, delivery and reservation sub-groups,
 * booking params, pre-order params) is built only when at least one of its columns is non-null;
 * otherwise the group is null. Text-encoded lists and schedules are decoded through converter
 * objects held by the shopsDao instance, and enum columns are decoded by constant name.
 */
package ua.com.wl.dlp.data.db.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil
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
 * Paging source whose row mapping builds full Shop objects, including the booking and pre-order
 * params and the selection fields that are set after construction. The query, database and table
 * names are passed straight to LimitOffsetPagingSource, which runs the paged query and watches
 * those tables for changes. shopsDao is used only to reach its converter fields, so it must be an
 * instance whose converters are ready before the first page loads.
 */
class ChainsPagingSource(
    val shopsDao: ShopsDao_Impl,
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<Shop>(sourceQuery, db, *tables) {

    /**
     * Called by LimitOffsetPagingSource with the cursor for one page; the returned list holds one
     * Shop per remaining cursor row, in cursor order. Every column position is resolved once up
     * front, so the per-row loop only does reads, null checks and object building. Any exception
     * thrown while mapping a row, for example from an enum lookup, ends the whole call, so none of
     * that page's rows are returned.
     */
    override fun convertRows(cursor: Cursor): List<Shop> {
        // The value CursorUtil.b returns for each name is kept and later passed to the cursor
        // getters as that column's position. The names must match the column names in the query's
        // result set, including the prefixes that mark embedded groups.
        val _cursorIndexOfId = CursorUtil.b(cursor, "id")
        val _cursorIndexOfName = CursorUtil.b(cursor, "name")
        val _cursorIndexOfAbout = CursorUtil.b(cursor, "about")
        val _cursorIndexOfAddress = CursorUtil.b(cursor, "address")
        val _cursorIndexOfSchedule = CursorUtil.b(cursor, "schedule")
        // Holds a SQLite integer that is later turned into a nullable Boolean, not a column that
        // is read as a Boolean directly.
        val _cursorIndexOfIsPending = CursorUtil.b(cursor, "is_pending")
        val _cursorIndexOfThumbLogoUrl = CursorUtil.b(cursor, "thumb_logo_url")
        val _cursorIndexOfThumbPhotoUrl = CursorUtil.b(cursor, "thumb_photo_url")
        val _cursorIndexOfThumbPhotoUrls = CursorUtil.b(cursor, "thumb_photo_urls")
        val _cursorIndexOfServices = CursorUtil.b(cursor, "services")
        // Distance is stored as a real number and read with getFloat, so a null column yields a
        // null distance rather than 0.
        val _cursorIndexOfDistance = CursorUtil.b(cursor, "distance")
        // is_current and index_in_response feed the selection fields that are assigned after the
        // Shop is built; both are read later without a null branch.
        val _cursorIndexOfIsCurrent = CursorUtil.b(cursor, "is_current")
        val _cursorIndexOfIndexInResponse = CursorUtil.b(cursor, "index_in_response")
        // Columns from here on carry group prefixes: location_ and contact_ feed ShopLocation and
        // Contacts, and permission_ feeds ShopPermissions together with its nested sub-groups
        // below.
        val _cursorIndexOfLocationLat = CursorUtil.b(cursor, "location_lat")
        val _cursorIndexOfLocationLng = CursorUtil.b(cursor, "location_lng")
        val _cursorIndexOfContactPhone = CursorUtil.b(cursor, "contact_phone")
        val _cursorIndexOfContactHomePageUrl = CursorUtil.b(cursor, "contact_home_page_url")
        val _cursorIndexOfContactFacebookPageUrl = CursorUtil.b(cursor, "contact_facebook_page_url")
        val _cursorIndexOfContactInstagramPageUrl = CursorUtil.b(cursor, "contact_instagram_page_url")
        // The permission_ columns listed from here down to the reservation configuration columns
        // are the same set that decides, row by row, whether a ShopPermissions object is created
        // at all.
        val _cursorIndexOfCashBack = CursorUtil.b(cursor, "permission_cash_back")
        val _cursorIndexOfIsBookingAllowed = CursorUtil.b(cursor, "permission_is_booking_allowed")
        val _cursorIndexOfIsPreOrderAllowed = CursorUtil.b(cursor, "permission_is_pre_order_allowed")
        val _cursorIndexOfIsDeliveryAllowed = CursorUtil.b(cursor, "permission_is_delivery_allowed")
        val _cursorIndexOfIsTakeawayAllowed = CursorUtil.b(cursor, "permission_is_takeaway_allowed")
        val _cursorIndexOfIsInPlaceAllowed = CursorUtil.b(cursor, "permission_is_in_place_allowed")
        val _cursorIndexOfIsOnlinePaymentAvailable = CursorUtil.b(cursor, "permission_is_online_payment_available")
        val _cursorIndexOfPreOrderDeliveryMinimalAmount = CursorUtil.b(cursor, "permission_pre_order_delivery_minimal_amount")
        // Possible prices and both work schedules are stored as strings and decoded later by
        // converters held on shopsDao, not by direct cursor getters.
        val _cursorIndexOfPreOrderDeliveryPossiblePrices = CursorUtil.b(cursor, "permission_pre_order_delivery_possible_prices")
        val _cursorIndexOfPreOrderAvailableWorkSchedule = CursorUtil.b(cursor, "permission_pre_order_available_work_schedule")
        val _cursorIndexOfReservationWorkSchedule = CursorUtil.b(cursor, "permission_reservation_work_schedule")
        val _cursorIndexOfRewardReceipt = CursorUtil.b(cursor, "permission_reward_receipt")
        val _cursorIndexOfRewardRegular = CursorUtil.b(cursor, "permission_reward_regular")
        val _cursorIndexOfHappyHours = CursorUtil.b(cursor, "permission_happy_hours")
        // Nine payment-option columns form a grid of three order modes (in place, delivery,
        // takeaway) times three payment ways (cash, card, online); they become three
        // ShopPreOrderPaymentOption objects nested inside one ShopPreOrderPaymentOptions.
        val _cursorIndexOfOptionInPlaceByCash = CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_place_by_cash")
        val _cursorIndexOfOptionInPlaceByCard = CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_place_by_card")
        val _cursorIndexOfOptionInPlaceOnline = CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_place_online")
        val _cursorIndexOfOptionInDeliveryByCash = CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash")
        val _cursorIndexOfOptionInDeliveryByCard = CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_delivery_by_card")
        val _cursorIndexOfOptionInDeliveryOnline = CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_delivery_online")
        val _cursorIndexOfOptionInTakeawayByCash = CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash")
        val _cursorIndexOfOptionInTakeawayByCard = CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card")
        val _cursorIndexOfOptionInTakeawayOnline = CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_takeaway_online")
        // Six delivery-option columns form three order modes with two values each, expected
        // readiness and days ahead; they become three ShopPreOrderDeliveryOption objects inside
        // one ShopPreOrderDeliveryOptions.
        val _cursorIndexOfOptionTimeInPlaceExpectedReadiness = CursorUtil.b(cursor, "permission_pre_order_delivery_options_option_time_in_place_expected_readiness")
        val _cursorIndexOfOptionTimeInPlaceDaysAhead = CursorUtil.b(cursor, "permission_pre_order_delivery_options_option_time_in_place_days_ahead")
        val _cursorIndexOfOptionTimeInDeliveryExpectedReadiness = CursorUtil.b(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness")
        val _cursorIndexOfOptionTimeInDeliveryDaysAhead = CursorUtil.b(cursor, "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead")
        val _cursorIndexOfOptionTimeInTakeawayExpectedReadiness = CursorUtil.b(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness")
        val _cursorIndexOfOptionTimeInTakeawayDaysAhead = CursorUtil.b(cursor, "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead")
        // The four reservation configuration columns are grouped into one
        // ShopReservationConfiguration, which is itself one argument of ShopPermissions.
        val _cursorIndexOfMinGuestsCount = CursorUtil.b(cursor, "permission_reservation_configuration_min_guests_count")
        val _cursorIndexOfMaxGuestsCount = CursorUtil.b(cursor, "permission_reservation_configuration_max_guests_count")
        val _cursorIndexOfMinReservationTime = CursorUtil.b(cursor, "permission_reservation_configuration_min_reservation_time")
        val _cursorIndexOfFullyReserved = CursorUtil.b(cursor, "permission_reservation_configuration_fully_reserved")
        // booking_param_ columns build BookingParams, which is not a Shop constructor argument and
        // is assigned to the item after construction.
        val _cursorIndexOfDate = CursorUtil.b(cursor, "booking_param_date")
        val _cursorIndexOfTimeFrom = CursorUtil.b(cursor, "booking_param_time_from")
        val _cursorIndexOfTimeTo = CursorUtil.b(cursor, "booking_param_time_to")
        val _cursorIndexOfReserveOneTable = CursorUtil.b(cursor, "booking_param_reserve_one_table")
        val _cursorIndexOfGuestsCount = CursorUtil.b(cursor, "booking_param_guests_count")
        val _cursorIndexOfChildGuestsCount = CursorUtil.b(cursor, "booking_param_child_guests_count")
        val _cursorIndexOfPreOrderFlag = CursorUtil.b(cursor, "booking_param_pre_order_flag")
        val _cursorIndexOfSmokingPlaceFlag = CursorUtil.b(cursor, "booking_param_smoking_place_flag")
        val _cursorIndexOfComment = CursorUtil.b(cursor, "booking_param_comment")
        // The _1 suffix separates the pre-order date and comment from the booking date and comment
        // above; mixing these two index pairs up would silently put booking values into pre-order
        // params.
        val _cursorIndexOfDate_1 = CursorUtil.b(cursor, "pre_order_param_date")
        val _cursorIndexOfTime = CursorUtil.b(cursor, "pre_order_param_time")
        val _cursorIndexOfComment_1 = CursorUtil.b(cursor, "pre_order_param_comment")
        // Delivery type, payment method and operator callback are stored as text and are decoded
        // by enum constant name further down.
        val _cursorIndexOfType = CursorUtil.b(cursor, "pre_order_param_delivery_type")
        val _cursorIndexOfStreetName = CursorUtil.b(cursor, "pre_order_param_street_name")
        val _cursorIndexOfHouseNumber = CursorUtil.b(cursor, "pre_order_param_house_number")
        val _cursorIndexOfHouseEntrance = CursorUtil.b(cursor, "pre_order_param_house_entrance")
        val _cursorIndexOfIntercomCode = CursorUtil.b(cursor, "pre_order_param_intercom_code")
        val _cursorIndexOfFloorNumber = CursorUtil.b(cursor, "pre_order_param_floor_number")
        val _cursorIndexOfOfficeNumber = CursorUtil.b(cursor, "pre_order_param_office_number")
        val _cursorIndexOfTableNumber = CursorUtil.b(cursor, "pre_order_param_table_number")
        val _cursorIndexOfPersonsCount = CursorUtil.b(cursor, "pre_order_param_persons_count")
        val _cursorIndexOfMethod = CursorUtil.b(cursor, "pre_order_param_payment_method")
        val _cursorIndexOfUseBonuses = CursorUtil.b(cursor, "pre_order_param_use_bonuses")
        val _cursorIndexOfBonusesAmount = CursorUtil.b(cursor, "pre_order_param_bonuses_amount")
        val _cursorIndexOfPaymentBanknote = CursorUtil.b(cursor, "pre_order_param_payment_banknote")
        val _cursorIndexOfOperatorCallback = CursorUtil.b(cursor, "pre_order_param_operator_callback")
        // The list is pre-sized to cursor.count, and moveToNext advances one row per iteration
        // until it returns false, so the result keeps the cursor's row order and an empty cursor
        // yields an empty list.
        return buildList(cursor.count) {
            while (cursor.moveToNext()) {
                // Declared without a value and assigned once after all the nested groups are
                // built, because the Shop constructor needs every one of them.
                val _item: Shop
                val _tmpId: Int
                // The id is read directly as an Int with no null branch, unlike the nullable
                // columns below.
                _tmpId = cursor.getInt(_cursorIndexOfId)
                // Nullable text columns follow one pattern: isNull is checked first, and getString
                // runs only when the column holds a value, so a database null stays a Kotlin null.
                val _tmpName: String?
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName)
                }
                val _tmpAbout: String?
                if (cursor.isNull(_cursorIndexOfAbout)) {
                    _tmpAbout = null
                } else {
                    _tmpAbout = cursor.getString(_cursorIndexOfAbout)
                }
                val _tmpAddress: String?
                if (cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null
                } else {
                    _tmpAddress = cursor.getString(_cursorIndexOfAddress)
                }
                val _tmpSchedule: String?
                if (cursor.isNull(_cursorIndexOfSchedule)) {
                    _tmpSchedule = null
                } else {
                    _tmpSchedule = cursor.getString(_cursorIndexOfSchedule)
                }
                // Booleans are stored as integers; the nullable Int is read first and then mapped.
                val _tmpIsPending: Boolean?
                val _tmp: Int?
                if (cursor.isNull(_cursorIndexOfIsPending)) {
                    _tmp = null
                } else {
                    _tmp = cursor.getInt(_cursorIndexOfIsPending)
                }
                // Any non-zero value maps to true and zero maps to false, while a null column
                // stays null; for example 1 gives true, 0 gives false and 2 also gives true.
                _tmpIsPending = _tmp?.let { it != 0 }
                val _tmpThumbLogoUrl: String?
                if (cursor.isNull(_cursorIndexOfThumbLogoUrl)) {
                    _tmpThumbLogoUrl = null
                } else {
                    _tmpThumbLogoUrl = cursor.getString(_cursorIndexOfThumbLogoUrl)
                }
                val _tmpThumbPhotoUrl: String?
                if (cursor.isNull(_cursorIndexOfThumbPhotoUrl)) {
                    _tmpThumbPhotoUrl = null
                } else {
                    _tmpThumbPhotoUrl = cursor.getString(_cursorIndexOfThumbPhotoUrl)
                }
                // The photo URL list is kept in a single text column; the raw string, null
                // included, is handed to StringListConverter.toStringList, so whatever that
                // converter returns for null becomes the list value.
                val _tmpThumbPhotoUrls: List<String>?
                val _tmp_1: String?
                if (cursor.isNull(_cursorIndexOfThumbPhotoUrls)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfThumbPhotoUrls)
                }
                _tmpThumbPhotoUrls = StringListConverter.toStringList(_tmp_1)
                // Services are decoded through shopsDao.shopServiceConverter, so the raw text,
                // including null, is passed through the converter rather than being stored as is.
                val _tmp_2: String?
                if (cursor.isNull(_cursorIndexOfServices)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = cursor.getString(_cursorIndexOfServices)
                }
                val _tmpServices = shopsDao.shopServiceConverter.fromString(_tmp_2)
                // Read with getFloat only when present, so a missing distance is null rather than
                // 0.0.
                val _tmpDistance: Float?
                if (cursor.isNull(_cursorIndexOfDistance)) {
                    _tmpDistance = null
                } else {
                    _tmpDistance = cursor.getFloat(_cursorIndexOfDistance)
                }
                // The location object exists only if latitude or longitude is non-null; both null
                // gives a null location. For example lat null and lng "30.5" gives
                // ShopLocation(null, "30.5"), a location with one side missing. Coordinates are
                // read as strings.
                val _tmpLocation: ShopLocation?
                if (!(cursor.isNull(_cursorIndexOfLocationLat) && cursor.isNull(_cursorIndexOfLocationLng))) {
                    val _tmpLat: String?
                    if (cursor.isNull(_cursorIndexOfLocationLat)) {
                        _tmpLat = null
                    } else {
                        _tmpLat = cursor.getString(_cursorIndexOfLocationLat)
                    }
                    val _tmpLng: String?
                    if (cursor.isNull(_cursorIndexOfLocationLng)) {
                        _tmpLng = null
                    } else {
                        _tmpLng = cursor.getString(_cursorIndexOfLocationLng)
                    }
                    _tmpLocation = ShopLocation(_tmpLat,_tmpLng)
                } else {
                    _tmpLocation = null
                }
                // Same rule across four contact columns: Contacts is built if any one of phone,
                // home page, Facebook page or Instagram page is non-null, and each missing one
                // stays null inside it.
                val _tmpContacts: Contacts?
                if (!(cursor.isNull(_cursorIndexOfContactPhone)
                            && cursor.isNull(_cursorIndexOfContactHomePageUrl)
                            && cursor.isNull(_cursorIndexOfContactFacebookPageUrl)
                            && cursor.isNull(_cursorIndexOfContactInstagramPageUrl))) {
                    val _tmpPhone: String?
                    if (cursor.isNull(_cursorIndexOfContactPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = cursor.getString(_cursorIndexOfContactPhone)
                    }
                    val _tmpHomePageUrl: String?
                    if (cursor.isNull(_cursorIndexOfContactHomePageUrl)) {
                        _tmpHomePageUrl = null
                    } else {
                        _tmpHomePageUrl = cursor.getString(_cursorIndexOfContactHomePageUrl)
                    }
                    val _tmpFacebookPageUrl: String?
                    if (cursor.isNull(_cursorIndexOfContactFacebookPageUrl)) {
                        _tmpFacebookPageUrl = null
                    } else {
                        _tmpFacebookPageUrl = cursor.getString(_cursorIndexOfContactFacebookPageUrl)
                    }
                    val _tmpInstagramPageUrl: String?
                    if (cursor.isNull(_cursorIndexOfContactInstagramPageUrl)) {
                        _tmpInstagramPageUrl = null
                    } else {
                        _tmpInstagramPageUrl = cursor.getString(_cursorIndexOfContactInstagramPageUrl)
                    }
                    _tmpContacts = Contacts(_tmpPhone,_tmpHomePageUrl,_tmpFacebookPageUrl,_tmpInstagramPageUrl)
                } else {
                    _tmpContacts = null
                }
                // ShopPermissions is built if any of its 33 columns is non-null, and that count
                // includes the nested payment, delivery and reservation columns. For example, a
                // row whose only non-null permission column is max_guests_count = 10 gets a
                // ShopPermissions with every flag null and a reservation configuration of (null,
                // 10, null, null).
                val _tmpPermissions: ShopPermissions?
                if (!(cursor.isNull(_cursorIndexOfCashBack)
                            && cursor.isNull(_cursorIndexOfIsBookingAllowed)
                            && cursor.isNull(_cursorIndexOfIsPreOrderAllowed)
                            && cursor.isNull(_cursorIndexOfIsDeliveryAllowed)
                            && cursor.isNull(_cursorIndexOfIsTakeawayAllowed)
                            && cursor.isNull(_cursorIndexOfIsInPlaceAllowed)
                            && cursor.isNull(_cursorIndexOfIsOnlinePaymentAvailable)
                            && cursor.isNull(_cursorIndexOfPreOrderDeliveryMinimalAmount)
                            && cursor.isNull(_cursorIndexOfPreOrderDeliveryPossiblePrices)
                            && cursor.isNull(_cursorIndexOfPreOrderAvailableWorkSchedule)
                            && cursor.isNull(_cursorIndexOfReservationWorkSchedule)
                            && cursor.isNull(_cursorIndexOfRewardReceipt)
                            && cursor.isNull(_cursorIndexOfRewardRegular)
                            && cursor.isNull(_cursorIndexOfHappyHours)
                            && cursor.isNull(_cursorIndexOfOptionInPlaceByCash)
                            && cursor.isNull(_cursorIndexOfOptionInPlaceByCard)
                            && cursor.isNull(_cursorIndexOfOptionInPlaceOnline)
                            && cursor.isNull(_cursorIndexOfOptionInDeliveryByCash)
                            && cursor.isNull(_cursorIndexOfOptionInDeliveryByCard)
                            && cursor.isNull(_cursorIndexOfOptionInDeliveryOnline)
                            && cursor.isNull(_cursorIndexOfOptionInTakeawayByCash)
                            && cursor.isNull(_cursorIndexOfOptionInTakeawayByCard)
                            && cursor.isNull(_cursorIndexOfOptionInTakeawayOnline)
                            && cursor.isNull(_cursorIndexOfOptionTimeInPlaceExpectedReadiness)
                            && cursor.isNull(_cursorIndexOfOptionTimeInPlaceDaysAhead)
                            && cursor.isNull(_cursorIndexOfOptionTimeInDeliveryExpectedReadiness)
                            && cursor.isNull(_cursorIndexOfOptionTimeInDeliveryDaysAhead)
                            && cursor.isNull(_cursorIndexOfOptionTimeInTakeawayExpectedReadiness)
                            && cursor.isNull(_cursorIndexOfOptionTimeInTakeawayDaysAhead)
                            && cursor.isNull(_cursorIndexOfMinGuestsCount)
                            && cursor.isNull(_cursorIndexOfMaxGuestsCount)
                            && cursor.isNull(_cursorIndexOfMinReservationTime)
                            && cursor.isNull(_cursorIndexOfFullyReserved))) {
                    // Cash back is a plain nullable Int with no further conversion.
                    val _tmpCashBack: Int?
                    if (cursor.isNull(_cursorIndexOfCashBack)) {
                        _tmpCashBack = null
                    } else {
                        _tmpCashBack = cursor.getInt(_cursorIndexOfCashBack)
                    }
                    // The six allow/available flags below share the integer-to-Boolean rule, each
                    // using its own numbered temporary.
                    val _tmpIsBookingAllowed: Boolean?
                    val _tmp_3: Int?
                    if (cursor.isNull(_cursorIndexOfIsBookingAllowed)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = cursor.getInt(_cursorIndexOfIsBookingAllowed)
                    }
                    _tmpIsBookingAllowed = _tmp_3?.let { it != 0 }
                    val _tmpIsPreOrderAllowed: Boolean?
                    val _tmp_4: Int?
                    if (cursor.isNull(_cursorIndexOfIsPreOrderAllowed)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = cursor.getInt(_cursorIndexOfIsPreOrderAllowed)
                    }
                    _tmpIsPreOrderAllowed = _tmp_4?.let { it != 0 }
                    val _tmpIsDeliveryAllowed: Boolean?
                    val _tmp_5: Int?
                    if (cursor.isNull(_cursorIndexOfIsDeliveryAllowed)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = cursor.getInt(_cursorIndexOfIsDeliveryAllowed)
                    }
                    _tmpIsDeliveryAllowed = _tmp_5?.let { it != 0 }
                    val _tmpIsTakeawayAllowed: Boolean?
                    val _tmp_6: Int?
                    if (cursor.isNull(_cursorIndexOfIsTakeawayAllowed)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = cursor.getInt(_cursorIndexOfIsTakeawayAllowed)
                    }
                    _tmpIsTakeawayAllowed = _tmp_6?.let { it != 0 }
                    val _tmpIsInPlaceAllowed: Boolean?
                    val _tmp_7: Int?
                    if (cursor.isNull(_cursorIndexOfIsInPlaceAllowed)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = cursor.getInt(_cursorIndexOfIsInPlaceAllowed)
                    }
                    _tmpIsInPlaceAllowed = _tmp_7?.let { it != 0 }
                    val _tmpIsOnlinePaymentAvailable: Boolean?
                    val _tmp_8: Int?
                    if (cursor.isNull(_cursorIndexOfIsOnlinePaymentAvailable)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = cursor.getInt(_cursorIndexOfIsOnlinePaymentAvailable)
                    }
                    _tmpIsOnlinePaymentAvailable = _tmp_8?.let { it != 0 }
                    // The minimal delivery amount is kept as a string exactly as stored, with no
                    // numeric parsing here.
                    val _tmpPreOrderDeliveryMinimalAmount: String?
                    if (cursor.isNull(_cursorIndexOfPreOrderDeliveryMinimalAmount)) {
                        _tmpPreOrderDeliveryMinimalAmount = null
                    } else {
                        _tmpPreOrderDeliveryMinimalAmount = cursor.getString(_cursorIndexOfPreOrderDeliveryMinimalAmount)
                    }
                    // Raw text for the possible delivery prices; it is passed to the converter
                    // even when null.
                    val _tmp_9: String?
                    if (cursor.isNull(_cursorIndexOfPreOrderDeliveryPossiblePrices)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = cursor.getString(_cursorIndexOfPreOrderDeliveryPossiblePrices)
                    }
                    // Decoded by shopsDao.shopPreOrderDeliveryPriceConverter; the converter
                    // decides what a null or malformed string becomes.
                    val _tmpPossiblePrices = shopsDao.shopPreOrderDeliveryPriceConverter.fromString(_tmp_9)
                    val _tmp_10: String?
                    if (cursor.isNull(_cursorIndexOfPreOrderAvailableWorkSchedule)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = cursor.getString(_cursorIndexOfPreOrderAvailableWorkSchedule)
                    }
                    // The pre-order schedule and the reservation schedule use two separate
                    // converters on shopsDao, even though both columns are plain text.
                    val _tmpAvailableWorkSchedule = shopsDao.shopPreOrderScheduleConverter.fromString(_tmp_10)
                    val _tmp_11: String?
                    if (cursor.isNull(_cursorIndexOfReservationWorkSchedule)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = cursor.getString(_cursorIndexOfReservationWorkSchedule)
                    }
                    // Decoded by shopsDao.shopReservationWorkScheduleConverter; this value goes to
                    // ShopPermissions after the reservation configuration, not next to the
                    // pre-order schedule.
                    val _tmpWorkSchedule = shopsDao.shopReservationWorkScheduleConverter.fromString(_tmp_11)
                    // The reward and happy-hours flags use the same non-zero-is-true mapping, with
                    // null kept as null.
                    val _tmpRewardReceipt: Boolean?
                    val _tmp_12: Int?
                    if (cursor.isNull(_cursorIndexOfRewardReceipt)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = cursor.getInt(_cursorIndexOfRewardReceipt)
                    }
                    _tmpRewardReceipt = _tmp_12?.let { it != 0 }
                    val _tmpRewardRegular: Boolean?
                    val _tmp_13: Int?
                    if (cursor.isNull(_cursorIndexOfRewardRegular)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = cursor.getInt(_cursorIndexOfRewardRegular)
                    }
                    _tmpRewardRegular = _tmp_13?.let { it != 0 }
                    val _tmpHappyHours: Boolean?
                    val _tmp_14: Int?
                    if (cursor.isNull(_cursorIndexOfHappyHours)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = cursor.getInt(_cursorIndexOfHappyHours)
                    }
                    _tmpHappyHours = _tmp_14?.let { it != 0 }
                    // Two-level null rule: the outer ShopPreOrderPaymentOptions exists if any of
                    // the nine columns is non-null, and each mode inside exists only if one of its
                    // own three columns is non-null. For example, only in_delivery_by_card = 1
                    // gives ShopPreOrderPaymentOptions(null, ShopPreOrderPaymentOption(null, true,
                    // null), null).
                    val _tmpPaymentOptions: ShopPreOrderPaymentOptions?
                    if (!(cursor.isNull(_cursorIndexOfOptionInPlaceByCash)
                                && cursor.isNull(_cursorIndexOfOptionInPlaceByCard)
                                && cursor.isNull(_cursorIndexOfOptionInPlaceOnline)
                                && cursor.isNull(_cursorIndexOfOptionInDeliveryByCash)
                                && cursor.isNull(_cursorIndexOfOptionInDeliveryByCard)
                                && cursor.isNull(_cursorIndexOfOptionInDeliveryOnline)
                                && cursor.isNull(_cursorIndexOfOptionInTakeawayByCash)
                                && cursor.isNull(_cursorIndexOfOptionInTakeawayByCard)
                                && cursor.isNull(_cursorIndexOfOptionInTakeawayOnline))) {
                        // In-place mode uses its own three columns; all three null gives a null
                        // in-place option even when other modes have values.
                        val _tmpInPlace: ShopPreOrderPaymentOption?
                        if (!(cursor.isNull(_cursorIndexOfOptionInPlaceByCash)
                                    && cursor.isNull(_cursorIndexOfOptionInPlaceByCard)
                                    && cursor.isNull(_cursorIndexOfOptionInPlaceOnline))) {
                            // Cash, card and online are read in that order and passed to
                            // ShopPreOrderPaymentOption by position, so the argument order must
                            // stay cash, card, online.
                            val _tmpByCash: Boolean?
                            val _tmp_15: Int?
                            if (cursor.isNull(_cursorIndexOfOptionInPlaceByCash)) {
                                _tmp_15 = null
                            } else {
                                _tmp_15 = cursor.getInt(_cursorIndexOfOptionInPlaceByCash)
                            }
                            _tmpByCash = _tmp_15?.let { it != 0 }
                            val _tmpByCard: Boolean?
                            val _tmp_16: Int?
                            if (cursor.isNull(_cursorIndexOfOptionInPlaceByCard)) {
                                _tmp_16 = null
                            } else {
                                _tmp_16 = cursor.getInt(_cursorIndexOfOptionInPlaceByCard)
                            }
                            _tmpByCard = _tmp_16?.let { it != 0 }
                            val _tmpOnline: Boolean?
                            val _tmp_17: Int?
                            if (cursor.isNull(_cursorIndexOfOptionInPlaceOnline)) {
                                _tmp_17 = null
                            } else {
                                _tmp_17 = cursor.getInt(_cursorIndexOfOptionInPlaceOnline)
                            }
                            _tmpOnline = _tmp_17?.let { it != 0 }
                            _tmpInPlace = ShopPreOrderPaymentOption(_tmpByCash,_tmpByCard,_tmpOnline)
                        } else {
                            _tmpInPlace = null
                        }
                        // Delivery mode uses the same three-column check, with _1 suffixed
                        // temporaries so they don't clash with the in-place ones.
                        val _tmpInDelivery: ShopPreOrderPaymentOption?
                        if (!(cursor.isNull(_cursorIndexOfOptionInDeliveryByCash)
                                    && cursor.isNull(_cursorIndexOfOptionInDeliveryByCard)
                                    && cursor.isNull(_cursorIndexOfOptionInDeliveryOnline))) {
                            val _tmpByCash_1: Boolean?
                            val _tmp_18: Int?
                            if (cursor.isNull(_cursorIndexOfOptionInDeliveryByCash)) {
                                _tmp_18 = null
                            } else {
                                _tmp_18 = cursor.getInt(_cursorIndexOfOptionInDeliveryByCash)
                            }
                            _tmpByCash_1 = _tmp_18?.let { it != 0 }
                            val _tmpByCard_1: Boolean?
                            val _tmp_19: Int?
                            if (cursor.isNull(_cursorIndexOfOptionInDeliveryByCard)) {
                                _tmp_19 = null
                            } else {
                                _tmp_19 = cursor.getInt(_cursorIndexOfOptionInDeliveryByCard)
                            }
                            _tmpByCard_1 = _tmp_19?.let { it != 0 }
                            val _tmpOnline_1: Boolean?
                            val _tmp_20: Int?
                            if (cursor.isNull(_cursorIndexOfOptionInDeliveryOnline)) {
                                _tmp_20 = null
                            } else {
                                _tmp_20 = cursor.getInt(_cursorIndexOfOptionInDeliveryOnline)
                            }
                            _tmpOnline_1 = _tmp_20?.let { it != 0 }
                            _tmpInDelivery = ShopPreOrderPaymentOption(_tmpByCash_1,_tmpByCard_1,_tmpOnline_1)
                        } else {
                            _tmpInDelivery = null
                        }
                        // Takeaway mode uses the third triple of columns, with _2 suffixed
                        // temporaries.
                        val _tmpInTakeaway: ShopPreOrderPaymentOption?
                        if (!(cursor.isNull(_cursorIndexOfOptionInTakeawayByCash)
                                    && cursor.isNull(_cursorIndexOfOptionInTakeawayByCard)
                                    && cursor.isNull(_cursorIndexOfOptionInTakeawayOnline))) {
                            val _tmpByCash_2: Boolean?
                            val _tmp_21: Int?
                            if (cursor.isNull(_cursorIndexOfOptionInTakeawayByCash)) {
                                _tmp_21 = null
                            } else {
                                _tmp_21 = cursor.getInt(_cursorIndexOfOptionInTakeawayByCash)
                            }
                            _tmpByCash_2 = _tmp_21?.let { it != 0 }
                            val _tmpByCard_2: Boolean?
                            val _tmp_22: Int?
                            if (cursor.isNull(_cursorIndexOfOptionInTakeawayByCard)) {
                                _tmp_22 = null
                            } else {
                                _tmp_22 = cursor.getInt(_cursorIndexOfOptionInTakeawayByCard)
                            }
                            _tmpByCard_2 = _tmp_22?.let { it != 0 }
                            val _tmpOnline_2: Boolean?
                            val _tmp_23: Int?
                            if (cursor.isNull(_cursorIndexOfOptionInTakeawayOnline)) {
                                _tmp_23 = null
                            } else {
                                _tmp_23 = cursor.getInt(_cursorIndexOfOptionInTakeawayOnline)
                            }
                            _tmpOnline_2 = _tmp_23?.let { it != 0 }
                            _tmpInTakeaway = ShopPreOrderPaymentOption(_tmpByCash_2,_tmpByCard_2,_tmpOnline_2)
                        } else {
                            _tmpInTakeaway = null
                        }
                        // Arguments are passed by position in the order in place, delivery,
                        // takeaway, which must match the ShopPreOrderPaymentOptions constructor.
                        _tmpPaymentOptions = ShopPreOrderPaymentOptions(_tmpInPlace,_tmpInDelivery,_tmpInTakeaway)
                    } else {
                        _tmpPaymentOptions = null
                    }
                    // Same two-level rule over six columns. For example, only takeaway days_ahead
                    // = 3 gives ShopPreOrderDeliveryOptions(null, null,
                    // ShopPreOrderDeliveryOption(null, 3)); all six null gives a null delivery
                    // options object.
                    val _tmpDeliveryOptions: ShopPreOrderDeliveryOptions?
                    if (!(cursor.isNull(_cursorIndexOfOptionTimeInPlaceExpectedReadiness)
                                && cursor.isNull(_cursorIndexOfOptionTimeInPlaceDaysAhead)
                                && cursor.isNull(_cursorIndexOfOptionTimeInDeliveryExpectedReadiness)
                                && cursor.isNull(_cursorIndexOfOptionTimeInDeliveryDaysAhead)
                                && cursor.isNull(_cursorIndexOfOptionTimeInTakeawayExpectedReadiness)
                                && cursor.isNull(_cursorIndexOfOptionTimeInTakeawayDaysAhead))) {
                        // In-place delivery option: built if expected readiness or days ahead is
                        // non-null, with the missing one left null.
                        val _tmpInPlace_1: ShopPreOrderDeliveryOption?
                        if (!(cursor.isNull(_cursorIndexOfOptionTimeInPlaceExpectedReadiness)
                                    && cursor.isNull(_cursorIndexOfOptionTimeInPlaceDaysAhead))) {
                            // Expected readiness and days ahead are plain nullable Ints passed by
                            // position, readiness first.
                            val _tmpExpectedReadiness: Int?
                            if (cursor.isNull(_cursorIndexOfOptionTimeInPlaceExpectedReadiness)) {
                                _tmpExpectedReadiness = null
                            } else {
                                _tmpExpectedReadiness = cursor.getInt(_cursorIndexOfOptionTimeInPlaceExpectedReadiness)
                            }
                            val _tmpDaysAhead: Int?
                            if (cursor.isNull(_cursorIndexOfOptionTimeInPlaceDaysAhead)) {
                                _tmpDaysAhead = null
                            } else {
                                _tmpDaysAhead = cursor.getInt(_cursorIndexOfOptionTimeInPlaceDaysAhead)
                            }
                            _tmpInPlace_1 = ShopPreOrderDeliveryOption(_tmpExpectedReadiness,_tmpDaysAhead)
                        } else {
                            _tmpInPlace_1 = null
                        }
                        // Delivery-mode pair, using _1 suffixed temporaries.
                        val _tmpInDelivery_1: ShopPreOrderDeliveryOption?
                        if (!(cursor.isNull(_cursorIndexOfOptionTimeInDeliveryExpectedReadiness)
                                    && cursor.isNull(_cursorIndexOfOptionTimeInDeliveryDaysAhead))) {
                            val _tmpExpectedReadiness_1: Int?
                            if (cursor.isNull(_cursorIndexOfOptionTimeInDeliveryExpectedReadiness)) {
                                _tmpExpectedReadiness_1 = null
                            } else {
                                _tmpExpectedReadiness_1 = cursor.getInt(_cursorIndexOfOptionTimeInDeliveryExpectedReadiness)
                            }
                            val _tmpDaysAhead_1: Int?
                            if (cursor.isNull(_cursorIndexOfOptionTimeInDeliveryDaysAhead)) {
                                _tmpDaysAhead_1 = null
                            } else {
                                _tmpDaysAhead_1 = cursor.getInt(_cursorIndexOfOptionTimeInDeliveryDaysAhead)
                            }
                            _tmpInDelivery_1 = ShopPreOrderDeliveryOption(_tmpExpectedReadiness_1,_tmpDaysAhead_1)
                        } else {
                            _tmpInDelivery_1 = null
                        }
                        // Takeaway-mode pair, using _2 suffixed temporaries.
                        val _tmpInTakeaway_1: ShopPreOrderDeliveryOption?
                        if (!(cursor.isNull(_cursorIndexOfOptionTimeInTakeawayExpectedReadiness)
                                    && cursor.isNull(_cursorIndexOfOptionTimeInTakeawayDaysAhead))) {
                            val _tmpExpectedReadiness_2: Int?
                            if (cursor.isNull(_cursorIndexOfOptionTimeInTakeawayExpectedReadiness)) {
                                _tmpExpectedReadiness_2 = null
                            } else {
                                _tmpExpectedReadiness_2 = cursor.getInt(_cursorIndexOfOptionTimeInTakeawayExpectedReadiness)
                            }
                            val _tmpDaysAhead_2: Int?
                            if (cursor.isNull(_cursorIndexOfOptionTimeInTakeawayDaysAhead)) {
                                _tmpDaysAhead_2 = null
                            } else {
                                _tmpDaysAhead_2 = cursor.getInt(_cursorIndexOfOptionTimeInTakeawayDaysAhead)
                            }
                            _tmpInTakeaway_1 = ShopPreOrderDeliveryOption(_tmpExpectedReadiness_2,_tmpDaysAhead_2)
                        } else {
                            _tmpInTakeaway_1 = null
                        }
                        _tmpDeliveryOptions = ShopPreOrderDeliveryOptions(_tmpInPlace_1,_tmpInDelivery_1,_tmpInTakeaway_1)
                    } else {
                        _tmpDeliveryOptions = null
                    }
                    // Built if any of the min guests, max guests, min reservation time or fully
                    // reserved columns is non-null; no check is made here that min is not greater
                    // than max.
                    val _tmpReservationConfiguration: ShopReservationConfiguration?
                    if (!(cursor.isNull(_cursorIndexOfMinGuestsCount)
                                && cursor.isNull(_cursorIndexOfMaxGuestsCount)
                                && cursor.isNull(_cursorIndexOfMinReservationTime)
                                && cursor.isNull(_cursorIndexOfFullyReserved))) {
                        val _tmpMinGuestsCount: Int?
                        if (cursor.isNull(_cursorIndexOfMinGuestsCount)) {
                            _tmpMinGuestsCount = null
                        } else {
                            _tmpMinGuestsCount = cursor.getInt(_cursorIndexOfMinGuestsCount)
                        }
                        val _tmpMaxGuestsCount: Int?
                        if (cursor.isNull(_cursorIndexOfMaxGuestsCount)) {
                            _tmpMaxGuestsCount = null
                        } else {
                            _tmpMaxGuestsCount = cursor.getInt(_cursorIndexOfMaxGuestsCount)
                        }
                        val _tmpMinReservationTime: Int?
                        if (cursor.isNull(_cursorIndexOfMinReservationTime)) {
                            _tmpMinReservationTime = null
                        } else {
                            _tmpMinReservationTime = cursor.getInt(_cursorIndexOfMinReservationTime)
                        }
                        // fully_reserved follows the integer-to-Boolean rule: non-zero is true,
                        // zero is false and null stays null.
                        val _tmpFullyReserved: Boolean?
                        val _tmp_24: Int?
                        if (cursor.isNull(_cursorIndexOfFullyReserved)) {
                            _tmp_24 = null
                        } else {
                            _tmp_24 = cursor.getInt(_cursorIndexOfFullyReserved)
                        }
                        _tmpFullyReserved = _tmp_24?.let { it != 0 }
                        _tmpReservationConfiguration = ShopReservationConfiguration(_tmpMinGuestsCount,_tmpMaxGuestsCount,_tmpMinReservationTime,_tmpFullyReserved)
                    } else {
                        _tmpReservationConfiguration = null
                    }
                    // Arguments are positional and follow the ShopPermissions constructor, not the
                    // order the columns were read: payment and delivery options come before the
                    // minimal amount, and the reservation configuration comes before the
                    // reservation work schedule. Reordering either side without the other shifts
                    // values into the wrong fields.
                    _tmpPermissions = ShopPermissions(_tmpCashBack,_tmpIsBookingAllowed,_tmpIsPreOrderAllowed,_tmpIsDeliveryAllowed,_tmpIsTakeawayAllowed,_tmpIsInPlaceAllowed,_tmpIsOnlinePaymentAvailable,_tmpPaymentOptions,_tmpDeliveryOptions,_tmpPreOrderDeliveryMinimalAmount,_tmpPossiblePrices,_tmpAvailableWorkSchedule,_tmpReservationConfiguration,_tmpWorkSchedule,_tmpRewardReceipt,_tmpRewardRegular,_tmpHappyHours)
                } else {
                    _tmpPermissions = null
                }
                // BookingParams is built if any of its nine booking_param_ columns is non-null;
                // otherwise the item's bookingParams is set to null below.
                val _tmpBookingParams: BookingParams?
                if (!(cursor.isNull(_cursorIndexOfDate)
                            && cursor.isNull(_cursorIndexOfTimeFrom)
                            && cursor.isNull(_cursorIndexOfTimeTo)
                            && cursor.isNull(_cursorIndexOfReserveOneTable)
                            && cursor.isNull(_cursorIndexOfGuestsCount)
                            && cursor.isNull(_cursorIndexOfChildGuestsCount)
                            && cursor.isNull(_cursorIndexOfPreOrderFlag)
                            && cursor.isNull(_cursorIndexOfSmokingPlaceFlag)
                            && cursor.isNull(_cursorIndexOfComment))) {
                    // Date and both time bounds are kept as raw strings; no date parsing happens
                    // here.
                    val _tmpDate: String?
                    if (cursor.isNull(_cursorIndexOfDate)) {
                        _tmpDate = null
                    } else {
                        _tmpDate = cursor.getString(_cursorIndexOfDate)
                    }
                    val _tmpTimeFrom: String?
                    if (cursor.isNull(_cursorIndexOfTimeFrom)) {
                        _tmpTimeFrom = null
                    } else {
                        _tmpTimeFrom = cursor.getString(_cursorIndexOfTimeFrom)
                    }
                    val _tmpTimeTo: String?
                    if (cursor.isNull(_cursorIndexOfTimeTo)) {
                        _tmpTimeTo = null
                    } else {
                        _tmpTimeTo = cursor.getString(_cursorIndexOfTimeTo)
                    }
                    // reserve_one_table, pre_order_flag and smoking_place_flag are stored as
                    // integers and mapped with the non-zero-is-true rule.
                    val _tmpReserveOneTable: Boolean?
                    val _tmp_25: Int?
                    if (cursor.isNull(_cursorIndexOfReserveOneTable)) {
                        _tmp_25 = null
                    } else {
                        _tmp_25 = cursor.getInt(_cursorIndexOfReserveOneTable)
                    }
                    _tmpReserveOneTable = _tmp_25?.let { it != 0 }
                    // Guest counts are read as strings, not Ints, so whatever text is stored is
                    // passed through unchanged.
                    val _tmpGuestsCount: String?
                    if (cursor.isNull(_cursorIndexOfGuestsCount)) {
                        _tmpGuestsCount = null
                    } else {
                        _tmpGuestsCount = cursor.getString(_cursorIndexOfGuestsCount)
                    }
                    val _tmpChildGuestsCount: String?
                    if (cursor.isNull(_cursorIndexOfChildGuestsCount)) {
                        _tmpChildGuestsCount = null
                    } else {
                        _tmpChildGuestsCount = cursor.getString(_cursorIndexOfChildGuestsCount)
                    }
                    val _tmpPreOrderFlag: Boolean?
                    val _tmp_26: Int?
                    if (cursor.isNull(_cursorIndexOfPreOrderFlag)) {
                        _tmp_26 = null
                    } else {
                        _tmp_26 = cursor.getInt(_cursorIndexOfPreOrderFlag)
                    }
                    _tmpPreOrderFlag = _tmp_26?.let { it != 0 }
                    val _tmpSmokingPlaceFlag: Boolean?
                    val _tmp_27: Int?
                    if (cursor.isNull(_cursorIndexOfSmokingPlaceFlag)) {
                        _tmp_27 = null
                    } else {
                        _tmp_27 = cursor.getInt(_cursorIndexOfSmokingPlaceFlag)
                    }
                    _tmpSmokingPlaceFlag = _tmp_27?.let { it != 0 }
                    val _tmpComment: String?
                    if (cursor.isNull(_cursorIndexOfComment)) {
                        _tmpComment = null
                    } else {
                        _tmpComment = cursor.getString(_cursorIndexOfComment)
                    }
                    // Positional arguments in the order date, time from, time to, reserve one
                    // table, guests, child guests, pre-order flag, smoking flag, comment, matching
                    // the BookingParams constructor.
                    _tmpBookingParams = BookingParams(_tmpDate,_tmpTimeFrom,_tmpTimeTo,_tmpReserveOneTable,_tmpGuestsCount,_tmpChildGuestsCount,_tmpPreOrderFlag,_tmpSmokingPlaceFlag,_tmpComment)
                } else {
                    _tmpBookingParams = null
                }
                // ShopPreOrderParams is built if any of its seventeen pre_order_param_ columns is
                // non-null, using the _1 suffixed date and comment indexes.
                val _tmpPreOrderParams: ShopPreOrderParams?
                if (!(cursor.isNull(_cursorIndexOfDate_1)
                            && cursor.isNull(_cursorIndexOfTime)
                            && cursor.isNull(_cursorIndexOfComment_1)
                            && cursor.isNull(_cursorIndexOfType)
                            && cursor.isNull(_cursorIndexOfStreetName)
                            && cursor.isNull(_cursorIndexOfHouseNumber)
                            && cursor.isNull(_cursorIndexOfHouseEntrance)
                            && cursor.isNull(_cursorIndexOfIntercomCode)
                            && cursor.isNull(_cursorIndexOfFloorNumber)
                            && cursor.isNull(_cursorIndexOfOfficeNumber)
                            && cursor.isNull(_cursorIndexOfTableNumber)
                            && cursor.isNull(_cursorIndexOfPersonsCount)
                            && cursor.isNull(_cursorIndexOfMethod)
                            && cursor.isNull(_cursorIndexOfUseBonuses)
                            && cursor.isNull(_cursorIndexOfBonusesAmount)
                            && cursor.isNull(_cursorIndexOfPaymentBanknote)
                            && cursor.isNull(_cursorIndexOfOperatorCallback))) {
                    val _tmpDate_1: String?
                    if (cursor.isNull(_cursorIndexOfDate_1)) {
                        _tmpDate_1 = null
                    } else {
                        _tmpDate_1 = cursor.getString(_cursorIndexOfDate_1)
                    }
                    val _tmpTime: String?
                    if (cursor.isNull(_cursorIndexOfTime)) {
                        _tmpTime = null
                    } else {
                        _tmpTime = cursor.getString(_cursorIndexOfTime)
                    }
                    val _tmpComment_1: String?
                    if (cursor.isNull(_cursorIndexOfComment_1)) {
                        _tmpComment_1 = null
                    } else {
                        _tmpComment_1 = cursor.getString(_cursorIndexOfComment_1)
                    }
                    // The delivery type is stored as the enum constant's name.
                    val _tmpType: PreOrderDeliveryType?
                    val _tmp_28: String?
                    if (cursor.isNull(_cursorIndexOfType)) {
                        _tmp_28 = null
                    } else {
                        _tmp_28 = cursor.getString(_cursorIndexOfType)
                    }
                    // Enum valueOf needs an exact, case-sensitive constant name; stored text that
                    // matches no PreOrderDeliveryType constant throws IllegalArgumentException,
                    // which ends conversion of the whole page. Null text skips the lookup and
                    // gives null.
                    _tmpType = _tmp_28?.let { PreOrderDeliveryType.valueOf(it) }
                    // The address parts (street, house, entrance, intercom, floor, office) and the
                    // table number are free text read as strings.
                    val _tmpStreetName: String?
                    if (cursor.isNull(_cursorIndexOfStreetName)) {
                        _tmpStreetName = null
                    } else {
                        _tmpStreetName = cursor.getString(_cursorIndexOfStreetName)
                    }
                    val _tmpHouseNumber: String?
                    if (cursor.isNull(_cursorIndexOfHouseNumber)) {
                        _tmpHouseNumber = null
                    } else {
                        _tmpHouseNumber = cursor.getString(_cursorIndexOfHouseNumber)
                    }
                    val _tmpHouseEntrance: String?
                    if (cursor.isNull(_cursorIndexOfHouseEntrance)) {
                        _tmpHouseEntrance = null
                    } else {
                        _tmpHouseEntrance = cursor.getString(_cursorIndexOfHouseEntrance)
                    }
                    val _tmpIntercomCode: String?
                    if (cursor.isNull(_cursorIndexOfIntercomCode)) {
                        _tmpIntercomCode = null
                    } else {
                        _tmpIntercomCode = cursor.getString(_cursorIndexOfIntercomCode)
                    }
                    val _tmpFloorNumber: String?
                    if (cursor.isNull(_cursorIndexOfFloorNumber)) {
                        _tmpFloorNumber = null
                    } else {
                        _tmpFloorNumber = cursor.getString(_cursorIndexOfFloorNumber)
                    }
                    val _tmpOfficeNumber: String?
                    if (cursor.isNull(_cursorIndexOfOfficeNumber)) {
                        _tmpOfficeNumber = null
                    } else {
                        _tmpOfficeNumber = cursor.getString(_cursorIndexOfOfficeNumber)
                    }
                    val _tmpTableNumber: String?
                    if (cursor.isNull(_cursorIndexOfTableNumber)) {
                        _tmpTableNumber = null
                    } else {
                        _tmpTableNumber = cursor.getString(_cursorIndexOfTableNumber)
                    }
                    // Persons count is read as a string, like the booking guest counts.
                    val _tmpPersonsCount: String?
                    if (cursor.isNull(_cursorIndexOfPersonsCount)) {
                        _tmpPersonsCount = null
                    } else {
                        _tmpPersonsCount = cursor.getString(_cursorIndexOfPersonsCount)
                    }
                    // The payment method is decoded by name with the same valueOf rule, so a
                    // stored name with no matching PreOrderPaymentMethod constant throws.
                    val _tmpMethod: PreOrderPaymentMethod?
                    val _tmp_29: String?
                    if (cursor.isNull(_cursorIndexOfMethod)) {
                        _tmp_29 = null
                    } else {
                        _tmp_29 = cursor.getString(_cursorIndexOfMethod)
                    }
                    _tmpMethod = _tmp_29?.let { PreOrderPaymentMethod.valueOf(it) }
                    // use_bonuses follows the non-zero-is-true rule, while the bonuses amount next
                    // to it stays a string.
                    val _tmpUseBonuses: Boolean?
                    val _tmp_30: Int?
                    if (cursor.isNull(_cursorIndexOfUseBonuses)) {
                        _tmp_30 = null
                    } else {
                        _tmp_30 = cursor.getInt(_cursorIndexOfUseBonuses)
                    }
                    _tmpUseBonuses = _tmp_30?.let { it != 0 }
                    val _tmpBonusesAmount: String?
                    if (cursor.isNull(_cursorIndexOfBonusesAmount)) {
                        _tmpBonusesAmount = null
                    } else {
                        _tmpBonusesAmount = cursor.getString(_cursorIndexOfBonusesAmount)
                    }
                    val _tmpPaymentBanknote: String?
                    if (cursor.isNull(_cursorIndexOfPaymentBanknote)) {
                        _tmpPaymentBanknote = null
                    } else {
                        _tmpPaymentBanknote = cursor.getString(_cursorIndexOfPaymentBanknote)
                    }
                    // The operator callback is decoded by name into PreOrderOperatorCallback; null
                    // text gives null and an unknown name throws.
                    val _tmpOperatorCallBack: PreOrderOperatorCallback?
                    val _tmp_31: String?
                    if (cursor.isNull(_cursorIndexOfOperatorCallback)) {
                        _tmp_31 = null
                    } else {
                        _tmp_31 = cursor.getString(_cursorIndexOfOperatorCallback)
                    }
                    _tmpOperatorCallBack = _tmp_31?.let { PreOrderOperatorCallback.valueOf(it) }
                    // Seventeen positional arguments that must follow the ShopPreOrderParams
                    // constructor order exactly; both enums sit inside the list, not at the end.
                    _tmpPreOrderParams = ShopPreOrderParams(_tmpDate_1,_tmpTime,_tmpComment_1,_tmpType,_tmpStreetName,_tmpHouseNumber,_tmpHouseEntrance,_tmpIntercomCode,_tmpFloorNumber,_tmpOfficeNumber,_tmpTableNumber,_tmpPersonsCount,_tmpMethod,_tmpUseBonuses,_tmpBonusesAmount,_tmpPaymentBanknote,_tmpOperatorCallBack)
                } else {
                    _tmpPreOrderParams = null
                }
                // Constructor order differs from the read order: location comes before schedule
                // and contacts comes before isPending. The selection fields and the two params
                // objects are not constructor parameters, so they are set on the item after it is
                // built.
                _item = Shop(_tmpId,_tmpName,_tmpAbout,_tmpAddress,_tmpLocation,_tmpSchedule,_tmpContacts,_tmpIsPending,_tmpPermissions,_tmpThumbLogoUrl,_tmpThumbPhotoUrl,_tmpThumbPhotoUrls,_tmpServices,_tmpDistance)
                // is_current is read with getInt and no null branch, then any non-zero value marks
                // the item as selected.
                val _tmpIsSelected: Boolean
                val _tmp_32: Int
                _tmp_32 = cursor.getInt(_cursorIndexOfIsCurrent)
                _tmpIsSelected = _tmp_32 != 0
                _item.selected = _tmpIsSelected
                // index_in_response is copied as a plain Int into selectedIndex, with no null
                // branch.
                val _tmpSelectedIndex: Int
                _tmpSelectedIndex = cursor.getInt(_cursorIndexOfIndexInResponse)
                _item.selectedIndex = _tmpSelectedIndex
                // These two objects were built above but are assigned only here, because Shop
                // takes them as mutable properties rather than as constructor arguments.
                _item.bookingParams = _tmpBookingParams
                _item.preOrderParams = _tmpPreOrderParams
                // Appends in cursor order, so the page list keeps the order the query returned.
                add(_item)
            }
        }
    }
}
