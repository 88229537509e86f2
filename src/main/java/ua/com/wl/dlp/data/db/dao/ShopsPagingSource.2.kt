/*
 * Turns the rows of a shop query into Shop objects for paged loading through Room's
 * LimitOffsetPagingSource, which runs the query one page at a time and passes each page's cursor
 * to convertRows. convertRows first gets an index for every column name it needs, then walks the
 * cursor once and builds one Shop per row. Plain columns are read directly. Each embedded group
 * (location, contacts, permissions with its nested payment, delivery and reservation parts,
 * booking parameters and pre-order parameters) is rebuilt only when at least one of its columns is
 * non-null. Columns that hold encoded values are decoded by converter fields reached through the
 * shopsDao instance.
 */
package ua.com.wl.dlp.data.db.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil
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

/**
 * Pages Shop rows for one fixed query. query, database and tables go straight to
 * LimitOffsetPagingSource, which applies a limit and an offset for each page. tables lists the
 * table names the source watches, so a change to them can invalidate it and force a reload.
 * shopsDao is kept only to reach the converter fields used inside convertRows.
 */
class ShopsPagingSource(
    private val shopsDao: ShopsDao_Impl,
    query: RoomSQLiteQuery,
    database: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<Shop>(query, database, *tables) {

    /**
     * Receives the cursor for one page and returns one Shop per row, in cursor order. Every
     * nullable column follows the same pattern: check isNull first, then call the typed getter, so
     * a SQL NULL becomes a Kotlin null and never a default such as 0 or an empty string. Integer
     * flags become Boolean by comparing them with zero, so 1 or any other non-zero value reads as
     * true and 0 reads as false.
     */
    override fun convertRows(cursor: Cursor): List<Shop> {
        // All the index lookups happen once, before the row loop, and the loop reuses them for
        // every row. The indices depend only on the column layout of the query, which is the same
        // for each row of one cursor. If a column is renamed in the entity, the matching string
        // here has to change with it.
        val columnIndexOfId = CursorUtil.b(cursor, "id")
        val columnIndexOfName = CursorUtil.b(cursor, "name")
        val columnIndexOfAbout = CursorUtil.b(cursor, "about")
        val columnIndexOfAddress = CursorUtil.b(cursor, "address")
        val columnIndexOfSchedule = CursorUtil.b(cursor, "schedule")
        val columnIndexOfIsPending = CursorUtil.b(cursor, "is_pending")
        val columnIndexOfThumbLogoUrl = CursorUtil.b(cursor, "thumb_logo_url")
        val columnIndexOfThumbPhotoUrl = CursorUtil.b(cursor, "thumb_photo_url")
        // thumb_photo_urls is stored as one text value. stringListConverter turns it into the list
        // passed to Shop as thumbPhotosUrls.
        val columnIndexOfThumbPhotoUrls = CursorUtil.b(cursor, "thumb_photo_urls")
        // The column is named services, and its text value is decoded by shopServiceConverter
        // further down.
        val columnIndexOfShopServices = CursorUtil.b(cursor, "services")
        val columnIndexOfDistance = CursorUtil.b(cursor, "distance")
        // is_current and index_in_response are not constructor arguments of Shop. They are read at
        // the end of each row and assigned to isSelected and selectedIndex after the object is
        // built.
        val columnIndexOfSelected = CursorUtil.b(cursor, "is_current")
        val columnIndexOfSelectedIndex = CursorUtil.b(cursor, "index_in_response")
        // The two location_ columns feed the all-null test that decides whether a ShopLocation is
        // built at all.
        val columnIndexOfLatitude = CursorUtil.b(cursor, "location_lat")
        val columnIndexOfLongitude = CursorUtil.b(cursor, "location_lng")
        // These four contact_ columns are tested together: only when all four are NULL is contacts
        // left null.
        val columnIndexOfPhone = CursorUtil.b(cursor, "contact_phone")
        val columnIndexOfHomePageUrl = CursorUtil.b(cursor, "contact_home_page_url")
        val columnIndexOfFacebookPageUrl = CursorUtil.b(cursor, "contact_facebook_page_url")
        val columnIndexOfInstagramPageUrl = CursorUtil.b(cursor, "contact_instagram_page_url")
        // Every permission_ column from here through the reservation configuration belongs to the
        // ShopPermissions group, including the columns of its nested payment, delivery and
        // reservation parts. All of them take part in the single test that decides whether
        // permissions is null.
        val columnIndexOfCashBack = CursorUtil.b(cursor, "permission_cash_back")
        val columnIndexOfIsBookingAllowed = CursorUtil.b(cursor, "permission_is_booking_allowed")
        val columnIndexOfIsPreOrderAllowed = CursorUtil.b(cursor, "permission_is_pre_order_allowed")
        val columnIndexOfIsDeliveryAllowed = CursorUtil.b(cursor, "permission_is_delivery_allowed")
        val columnIndexOfIsTakeawayAllowed = CursorUtil.b(cursor, "permission_is_takeaway_allowed")
        val columnIndexOfIsInPlaceAllowed = CursorUtil.b(cursor, "permission_is_in_place_allowed")
        val columnIndexOfIsOnlinePaymentAvailable =
            CursorUtil.b(cursor, "permission_is_online_payment_available")
        val columnIndexOfPreOrderDeliveryMinimalAmount =
            CursorUtil.b(cursor, "permission_pre_order_delivery_minimal_amount")
        // The possible prices column and the two work schedule columns below it hold encoded text.
        // Each is decoded by its own converter instead of being read as a plain value.
        val columnIndexOfPreOrderDeliveryPossiblePrices =
            CursorUtil.b(cursor, "permission_pre_order_delivery_possible_prices")
        val columnIndexOfPreOrderAvailableWorkSchedule =
            CursorUtil.b(cursor, "permission_pre_order_available_work_schedule")
        val columnIndexOfReservationWorkSchedule =
            CursorUtil.b(cursor, "permission_reservation_work_schedule")
        val columnIndexOfRewardReceipt = CursorUtil.b(cursor, "permission_reward_receipt")
        val columnIndexOfRewardRegular = CursorUtil.b(cursor, "permission_reward_regular")
        val columnIndexOfHappyHours = CursorUtil.b(cursor, "permission_happy_hours")
        // The nine payment option columns form a grid of three modes (in place, in delivery, in
        // takeaway) by three methods (cash, card, online). Each mode's three flags map to one
        // ShopPreOrderPaymentOption.
        val columnIndexOfInPlaceByCash =
            CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_place_by_cash")
        val columnIndexOfInPlaceByCard =
            CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_place_by_card")
        val columnIndexOfInPlaceOnline =
            CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_place_online")
        val columnIndexOfInDeliveryByCash =
            CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_delivery_by_cash")
        val columnIndexOfInDeliveryByCard =
            CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_delivery_by_card")
        val columnIndexOfInDeliveryOnline =
            CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_delivery_online")
        val columnIndexOfInTakeawayByCash =
            CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_cash")
        val columnIndexOfInTakeawayByCard =
            CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_takeaway_by_card")
        val columnIndexOfInTakeawayOnline =
            CursorUtil.b(cursor, "permission_pre_order_payment_options_option_in_takeaway_online")
        // The delivery option columns give each of the same three modes an expected readiness
        // value and a days ahead value. That makes six columns, all read as integers into
        // ShopPreOrderDeliveryOption.
        val columnIndexOfInPlaceExpectedReadiness = CursorUtil.b(
            cursor,
            "permission_pre_order_delivery_options_option_time_in_place_expected_readiness"
        )
        val columnIndexOfInPlaceDaysAhead =
            CursorUtil.b(
                cursor,
                "permission_pre_order_delivery_options_option_time_in_place_days_ahead"
            )
        val columnIndexOfInDeliveryExpectedReadiness = CursorUtil.b(
            cursor,
            "permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness"
        )
        val columnIndexOfInDeliveryDaysAhead =
            CursorUtil.b(
                cursor,
                "permission_pre_order_delivery_options_option_time_in_delivery_days_ahead"
            )
        val columnIndexOfInTakeawayExpectedReadiness = CursorUtil.b(
            cursor,
            "permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness"
        )
        val columnIndexOfInTakeawayDaysAhead =
            CursorUtil.b(
                cursor,
                "permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead"
            )
        // Four reservation configuration columns. Minimum guests, maximum guests and minimum
        // reservation time are integers, and fully_reserved is a flag.
        val columnIndexOfMinGuestsCount =
            CursorUtil.b(cursor, "permission_reservation_configuration_min_guests_count")
        val columnIndexOfMaxGuestsCount =
            CursorUtil.b(cursor, "permission_reservation_configuration_max_guests_count")
        val columnIndexOfMinReservationTime =
            CursorUtil.b(cursor, "permission_reservation_configuration_min_reservation_time")
        val columnIndexOfFullyReserved =
            CursorUtil.b(cursor, "permission_reservation_configuration_fully_reserved")
        // The booking_param_ columns make up BookingParams. That object is assigned to the Shop
        // after construction and is not passed to its constructor.
        val columnIndexOfDate = CursorUtil.b(cursor, "booking_param_date")
        val columnIndexOfTimeFrom = CursorUtil.b(cursor, "booking_param_time_from")
        val columnIndexOfTimeTo = CursorUtil.b(cursor, "booking_param_time_to")
        val columnIndexOfReserveOneTable = CursorUtil.b(cursor, "booking_param_reserve_one_table")
        val columnIndexOfGuestsCount = CursorUtil.b(cursor, "booking_param_guests_count")
        val columnIndexOfChildGuestsCount = CursorUtil.b(cursor, "booking_param_child_guests_count")
        val columnIndexOfPreOrderFlag = CursorUtil.b(cursor, "booking_param_pre_order_flag")
        val columnIndexOfSmokingPlaceFlag = CursorUtil.b(cursor, "booking_param_smoking_place_flag")
        val columnIndexOfBookingComment = CursorUtil.b(cursor, "booking_param_comment")
        // The seventeen pre_order_param_ columns make up ShopPreOrderParams, which is also
        // assigned after construction. Delivery type, payment method and operator callback go
        // through converters. use_bonuses is a flag, and the rest are read as strings.
        val columnIndexOfPreOrderDate = CursorUtil.b(cursor, "pre_order_param_date")
        val columnIndexOfPreOrderTime = CursorUtil.b(cursor, "pre_order_param_time")
        val columnIndexOfPreOrderComment = CursorUtil.b(cursor, "pre_order_param_comment")
        val columnIndexOfPreOrderDeliveryType = CursorUtil.b(cursor, "pre_order_param_delivery_type")
        val columnIndexOfPreOrderStreetName = CursorUtil.b(cursor, "pre_order_param_street_name")
        val columnIndexOfPreOrderHouseNumber = CursorUtil.b(cursor, "pre_order_param_house_number")
        val columnIndexOfPreOrderHouseEntrance =
            CursorUtil.b(cursor, "pre_order_param_house_entrance")
        val columnIndexOfPreOrderIntercomCode = CursorUtil.b(cursor, "pre_order_param_intercom_code")
        val columnIndexOfPreOrderFloorNumber = CursorUtil.b(cursor, "pre_order_param_floor_number")
        val columnIndexOfPreOrderOfficeNumber = CursorUtil.b(cursor, "pre_order_param_office_number")
        val columnIndexOfPreOrderTableNumber = CursorUtil.b(cursor, "pre_order_param_table_number")
        val columnIndexOfPreOrderPersonsCount = CursorUtil.b(cursor, "pre_order_param_persons_count")
        val columnIndexOfPreOrderPaymentMethod = CursorUtil.b(cursor, "pre_order_param_payment_method")
        val columnIndexOfPreOrderUseBonuses = CursorUtil.b(cursor, "pre_order_param_use_bonuses")
        val columnIndexOfPreOrderBonusesAmount =
            CursorUtil.b(cursor, "pre_order_param_bonuses_amount")
        val columnIndexOfPreOrderPaymentBanknote =
            CursorUtil.b(cursor, "pre_order_param_payment_banknote")
        val columnIndexOfPreOrderOperatorCallback =
            CursorUtil.b(cursor, "pre_order_param_operator_callback")
        // The list is created with capacity cursor.count, the number of rows in this page, so
        // adding every row needs no regrowth. An empty cursor yields an empty list.
        return ArrayList<Shop>(cursor.count).apply {
            // moveToNext advances from the cursor's current position. A fresh cursor starts before
            // its first row, so the loop visits each row exactly once and stops when moveToNext
            // returns false. Rows before the current position would be skipped if the cursor had
            // already been moved.
            while (cursor.moveToNext()) {
                // id is read with no isNull check, unlike the columns that follow, so this code
                // treats the id column as present in every row.
                val id = cursor.getInt(columnIndexOfId)
                // name, about, address and schedule all use the same guard: NULL stays null,
                // anything else is read as text. about is passed to Shop later as description.
                val name: String? =
                    if (cursor.isNull(columnIndexOfName)) null else cursor.getString(columnIndexOfName)
                val about: String? =
                    if (cursor.isNull(columnIndexOfAbout)) null else cursor.getString(columnIndexOfAbout)
                val address: String? =
                    if (cursor.isNull(columnIndexOfAddress)) null else cursor.getString(
                        columnIndexOfAddress
                    )
                val schedule: String? = if (cursor.isNull(columnIndexOfSchedule)) null
                else cursor.getString(columnIndexOfSchedule)
                // is_pending has three possible values: null when the column is NULL, otherwise
                // true for any non-zero integer and false for 0.
                val isPending: Boolean? =
                    if (cursor.isNull(columnIndexOfIsPending)) null else cursor.getInt(
                        columnIndexOfIsPending
                    ) != 0
                val thumbLogoUrl: String? =
                    if (cursor.isNull(columnIndexOfThumbLogoUrl)) null else cursor.getString(
                        columnIndexOfThumbLogoUrl
                    )
                val thumbPhotoUrl: String? =
                    if (cursor.isNull(columnIndexOfThumbPhotoUrl)) null else cursor.getString(
                        columnIndexOfThumbPhotoUrl
                    )
                // The nullable text goes to the converter unchanged, including null. What a null
                // or malformed value turns into is decided by the converter, not by this code. The
                // result is passed as thumbPhotosUrls.
                val thumbLogoPhotosLinks: List<String>? = shopsDao.stringListConverter.convert(
                    if (cursor.isNull(columnIndexOfThumbPhotoUrls)) null else cursor.getString(
                        columnIndexOfThumbPhotoUrls
                    )
                )
                // Services are decoded the same way through shopServiceConverter. Whatever that
                // converter returns is passed unchanged to Shop as services.
                val shopServices =
                    shopsDao.shopServiceConverter.convert(
                        if (cursor.isNull(columnIndexOfShopServices)) null else cursor.getString(
                            columnIndexOfShopServices
                        )
                    )
                // distance is read with getFloat, so a stored fractional value keeps its fraction,
                // and a NULL stays null instead of becoming 0.
                val distance: Float? =
                    if (cursor.isNull(columnIndexOfDistance)) null else cursor.getFloat(
                        columnIndexOfDistance
                    )
                // An embedded object is null only when all of its columns are null
                val location: ShopLocation? = if (cursor.isNull(columnIndexOfLatitude) && cursor.isNull(
                        columnIndexOfLongitude
                    )
                ) {
                    null
                } else {
                    // This branch runs when at least one coordinate is present, and the missing
                    // one stays null. For example, location_lat "50.45" with location_lng NULL
                    // gives ShopLocation(lat = "50.45", lng = null). Both coordinates are read as
                    // strings, not numbers.
                    ShopLocation(
                        lat = if (cursor.isNull(columnIndexOfLatitude)) null else cursor.getString(
                            columnIndexOfLatitude
                        ),
                        lng = if (cursor.isNull(columnIndexOfLongitude)) null else cursor.getString(
                            columnIndexOfLongitude
                        ),
                    )
                }
                // A single non-null contact column is enough to build Contacts. For example, a row
                // with only a phone gives an object whose three page URLs are null.
                val contacts: Contacts? = if (cursor.isNull(columnIndexOfPhone) && cursor.isNull(
                        columnIndexOfHomePageUrl
                    ) && cursor.isNull(columnIndexOfFacebookPageUrl) && cursor.isNull(
                        columnIndexOfInstagramPageUrl
                    )
                ) {
                    null
                } else {
                    Contacts(
                        phone = if (cursor.isNull(columnIndexOfPhone)) null else cursor.getString(
                            columnIndexOfPhone
                        ),
                        homePageUrl = if (cursor.isNull(columnIndexOfHomePageUrl)) null else cursor.getString(
                            columnIndexOfHomePageUrl
                        ),
                        facebookPageUrl = if (cursor.isNull(columnIndexOfFacebookPageUrl)) null else cursor.getString(
                            columnIndexOfFacebookPageUrl
                        ),
                        instagramPageUrl = if (cursor.isNull(columnIndexOfInstagramPageUrl)) null else cursor.getString(
                            columnIndexOfInstagramPageUrl
                        ),
                    )
                }
                // This test covers all thirty-three permission columns: the fourteen flat ones
                // plus the nine payment, six delivery and four reservation columns of the nested
                // groups. As a result, permissions is non-null whenever any nested column has a
                // value, even if every flat permission column is NULL.
                val permissions: ShopPermissions? = if (cursor.isNull(columnIndexOfCashBack) && cursor.isNull(
                        columnIndexOfIsBookingAllowed
                    ) && cursor.isNull(columnIndexOfIsPreOrderAllowed) && cursor.isNull(
                        columnIndexOfIsDeliveryAllowed
                    ) && cursor.isNull(columnIndexOfIsTakeawayAllowed) && cursor.isNull(
                        columnIndexOfIsInPlaceAllowed
                    ) && cursor.isNull(columnIndexOfIsOnlinePaymentAvailable) && cursor.isNull(
                        columnIndexOfPreOrderDeliveryMinimalAmount
                    ) && cursor.isNull(columnIndexOfPreOrderDeliveryPossiblePrices) && cursor.isNull(
                        columnIndexOfPreOrderAvailableWorkSchedule
                    ) && cursor.isNull(columnIndexOfReservationWorkSchedule) && cursor.isNull(
                        columnIndexOfRewardReceipt
                    ) && cursor.isNull(columnIndexOfRewardRegular) && cursor.isNull(
                        columnIndexOfHappyHours
                    ) && cursor.isNull(columnIndexOfInPlaceByCash) && cursor.isNull(
                        columnIndexOfInPlaceByCard
                    ) && cursor.isNull(columnIndexOfInPlaceOnline) && cursor.isNull(
                        columnIndexOfInDeliveryByCash
                    ) && cursor.isNull(columnIndexOfInDeliveryByCard) && cursor.isNull(
                        columnIndexOfInDeliveryOnline
                    ) && cursor.isNull(columnIndexOfInTakeawayByCash) && cursor.isNull(
                        columnIndexOfInTakeawayByCard
                    ) && cursor.isNull(columnIndexOfInTakeawayOnline) && cursor.isNull(
                        columnIndexOfInPlaceExpectedReadiness
                    ) && cursor.isNull(columnIndexOfInPlaceDaysAhead) && cursor.isNull(
                        columnIndexOfInDeliveryExpectedReadiness
                    ) && cursor.isNull(columnIndexOfInDeliveryDaysAhead) && cursor.isNull(
                        columnIndexOfInTakeawayExpectedReadiness
                    ) && cursor.isNull(columnIndexOfInTakeawayDaysAhead) && cursor.isNull(
                        columnIndexOfMinGuestsCount
                    ) && cursor.isNull(columnIndexOfMaxGuestsCount) && cursor.isNull(
                        columnIndexOfMinReservationTime
                    ) && cursor.isNull(columnIndexOfFullyReserved)
                ) {
                    // This is reached only when all thirty-three columns are NULL. A shop row with
                    // no permission data gets permissions = null rather than an object whose
                    // fields are all null.
                    null
                } else {
                    // Flat fields are read directly, and the three nested groups each apply the
                    // all-null rule again over their own columns. Possible prices, pre-order
                    // schedule and reservation schedule are decoded by separate converters, while
                    // minimalAmount is read as a plain string. For example, a row with only
                    // permission_cash_back = 5 gives cashBack 5, every flag null, and null
                    // paymentOptions, deliveryOptions and reservationConfiguration.
                    ShopPermissions(
                        cashBack = if (cursor.isNull(columnIndexOfCashBack)) null else cursor.getInt(
                            columnIndexOfCashBack
                        ),
                        isBookingAllowed = if (cursor.isNull(columnIndexOfIsBookingAllowed)) null else cursor.getInt(
                            columnIndexOfIsBookingAllowed
                        ) != 0,
                        isPreOrderAllowed = if (cursor.isNull(columnIndexOfIsPreOrderAllowed)) null else cursor.getInt(
                            columnIndexOfIsPreOrderAllowed
                        ) != 0,
                        isDeliveryAllowed = if (cursor.isNull(columnIndexOfIsDeliveryAllowed)) null else cursor.getInt(
                            columnIndexOfIsDeliveryAllowed
                        ) != 0,
                        isTakeawayAllowed = if (cursor.isNull(columnIndexOfIsTakeawayAllowed)) null else cursor.getInt(
                            columnIndexOfIsTakeawayAllowed
                        ) != 0,
                        isInPlaceAllowed = if (cursor.isNull(columnIndexOfIsInPlaceAllowed)) null else cursor.getInt(
                            columnIndexOfIsInPlaceAllowed
                        ) != 0,
                        isOnlinePaymentAvailable = if (cursor.isNull(columnIndexOfIsOnlinePaymentAvailable)) null else cursor.getInt(
                            columnIndexOfIsOnlinePaymentAvailable
                        ) != 0,
                        preOrderDeliveryPriceMap = shopsDao.shopPreOrderDeliveryPriceConverter.convert(
                            if (cursor.isNull(columnIndexOfPreOrderDeliveryPossiblePrices)) null else cursor.getString(
                                columnIndexOfPreOrderDeliveryPossiblePrices
                            )
                        ),
                        minimalAmount = if (cursor.isNull(columnIndexOfPreOrderDeliveryMinimalAmount)) null else cursor.getString(
                            columnIndexOfPreOrderDeliveryMinimalAmount
                        ),
                        workScheduleOfPreOrder = shopsDao.shopPreOrderScheduleConverter.convert(
                            if (cursor.isNull(columnIndexOfPreOrderAvailableWorkSchedule)) null else cursor.getString(
                                columnIndexOfPreOrderAvailableWorkSchedule
                            )
                        ),
                        workScheduleOfReservation = shopsDao.shopReservationWorkScheduleConverter.convert(
                            if (cursor.isNull(columnIndexOfReservationWorkSchedule)) null else cursor.getString(
                                columnIndexOfReservationWorkSchedule
                            )
                        ),
                        isRewardFromReceipt = if (cursor.isNull(columnIndexOfRewardReceipt)) null else cursor.getInt(
                            columnIndexOfRewardReceipt
                        ) != 0,
                        isRewardRegular = if (cursor.isNull(columnIndexOfRewardRegular)) null else cursor.getInt(
                            columnIndexOfRewardRegular
                        ) != 0,
                        isHappyHours = if (cursor.isNull(columnIndexOfHappyHours)) null else cursor.getInt(
                            columnIndexOfHappyHours
                        ) != 0,
                        paymentOptions = if (cursor.isNull(columnIndexOfInPlaceByCash) && cursor.isNull(
                                columnIndexOfInPlaceByCard
                            ) && cursor.isNull(columnIndexOfInPlaceOnline) && cursor.isNull(
                                columnIndexOfInDeliveryByCash
                            ) && cursor.isNull(columnIndexOfInDeliveryByCard) && cursor.isNull(
                                columnIndexOfInDeliveryOnline
                            ) && cursor.isNull(columnIndexOfInTakeawayByCash) && cursor.isNull(
                                columnIndexOfInTakeawayByCard
                            ) && cursor.isNull(columnIndexOfInTakeawayOnline)
                        ) {
                            // paymentOptions is null when all nine payment columns are NULL. This
                            // check repeats part of the outer permissions test, so permissions can
                            // exist without payment options.
                            null
                        } else {
                            // Each mode is built only if at least one of its three flags is
                            // non-null. For example, if only in_place_by_card = 1 is set,
                            // optionInPlace becomes (cash = null, card = true, online = null), and
                            // optionInDelivery and optionInTakeaway stay null.
                            ShopPreOrderPaymentOptions(
                                optionInPlace = if (cursor.isNull(columnIndexOfInPlaceByCash) && cursor.isNull(
                                        columnIndexOfInPlaceByCard
                                    ) && cursor.isNull(columnIndexOfInPlaceOnline)
                                ) {
                                    // The in-place option is absent when its cash, card and online
                                    // columns are all NULL.
                                    null
                                } else {
                                    // Each flag keeps NULL as null and turns 0 into false, so a
                                    // method that is switched off stays distinct from one that has
                                    // no value.
                                    ShopPreOrderPaymentOption(
                                        cash = if (cursor.isNull(columnIndexOfInPlaceByCash)) null else cursor.getInt(
                                            columnIndexOfInPlaceByCash
                                        ) != 0,
                                        card = if (cursor.isNull(columnIndexOfInPlaceByCard)) null else cursor.getInt(
                                            columnIndexOfInPlaceByCard
                                        ) != 0,
                                        online = if (cursor.isNull(columnIndexOfInPlaceOnline)) null else cursor.getInt(
                                            columnIndexOfInPlaceOnline
                                        ) != 0
                                    )
                                },
                                optionInDelivery = if (cursor.isNull(columnIndexOfInDeliveryByCash) && cursor.isNull(
                                        columnIndexOfInDeliveryByCard
                                    ) && cursor.isNull(columnIndexOfInDeliveryOnline)
                                ) {
                                    // The delivery mode follows the same rule, applied only to the
                                    // three in_delivery columns.
                                    null
                                } else {
                                    // Cash, card and online come from the in_delivery columns, and
                                    // each is converted on its own.
                                    ShopPreOrderPaymentOption(
                                        cash = if (cursor.isNull(columnIndexOfInDeliveryByCash)) null else cursor.getInt(
                                            columnIndexOfInDeliveryByCash
                                        ) != 0,
                                        card = if (cursor.isNull(columnIndexOfInDeliveryByCard)) null else cursor.getInt(
                                            columnIndexOfInDeliveryByCard
                                        ) != 0,
                                        online = if (cursor.isNull(columnIndexOfInDeliveryOnline)) null else cursor.getInt(
                                            columnIndexOfInDeliveryOnline
                                        ) != 0
                                    )
                                },
                                optionInTakeaway = if (cursor.isNull(columnIndexOfInTakeawayByCash) && cursor.isNull(
                                        columnIndexOfInTakeawayByCard
                                    ) && cursor.isNull(columnIndexOfInTakeawayOnline)
                                ) {
                                    // The takeaway mode is absent only when its three in_takeaway
                                    // flags are all NULL.
                                    null
                                } else {
                                    // The takeaway flags are decoded the same way as those of the
                                    // other two modes, each independently of the others.
                                    ShopPreOrderPaymentOption(
                                        cash = if (cursor.isNull(columnIndexOfInTakeawayByCash)) null else cursor.getInt(
                                            columnIndexOfInTakeawayByCash
                                        ) != 0,
                                        card = if (cursor.isNull(columnIndexOfInTakeawayByCard)) null else cursor.getInt(
                                            columnIndexOfInTakeawayByCard
                                        ) != 0,
                                        online = if (cursor.isNull(columnIndexOfInTakeawayOnline)) null else cursor.getInt(
                                            columnIndexOfInTakeawayOnline
                                        ) != 0
                                    )
                                }
                            )
                        },
                        deliveryOptions = if (cursor.isNull(columnIndexOfInPlaceExpectedReadiness) && cursor.isNull(
                                columnIndexOfInPlaceDaysAhead
                            ) && cursor.isNull(columnIndexOfInDeliveryExpectedReadiness) && cursor.isNull(
                                columnIndexOfInDeliveryDaysAhead
                            ) && cursor.isNull(columnIndexOfInTakeawayExpectedReadiness) && cursor.isNull(
                                columnIndexOfInTakeawayDaysAhead
                            )
                        ) {
                            // deliveryOptions is null when none of the six readiness and days
                            // ahead columns has a value.
                            null
                        } else {
                            // Each mode needs at least one of its two columns. For example,
                            // takeaway expected readiness 30 with takeaway days ahead NULL gives
                            // optionInTakeaway(expectedReadiness = 30, daysAhead = null). The
                            // other two modes stay null if their columns are NULL.
                            ShopPreOrderDeliveryOptions(
                                optionInPlace = if (cursor.isNull(columnIndexOfInPlaceExpectedReadiness) && cursor.isNull(
                                        columnIndexOfInPlaceDaysAhead
                                    )
                                ) {
                                    // The in-place option is left null when both its readiness and
                                    // days ahead columns are NULL.
                                    null
                                } else {
                                    // Both values are read with getInt, and a NULL in either field
                                    // stays null, independent of the other.
                                    ShopPreOrderDeliveryOption(
                                        expectedReadiness = if (cursor.isNull(columnIndexOfInPlaceExpectedReadiness)) null else cursor.getInt(
                                            columnIndexOfInPlaceExpectedReadiness
                                        ),
                                        daysAhead = if (cursor.isNull(columnIndexOfInPlaceDaysAhead)) null else cursor.getInt(
                                            columnIndexOfInPlaceDaysAhead
                                        )
                                    )
                                },
                                optionInDelivery = if (cursor.isNull(columnIndexOfInDeliveryExpectedReadiness) && cursor.isNull(
                                        columnIndexOfInDeliveryDaysAhead
                                    )
                                ) {
                                    // The delivery option is left null only when both in_delivery
                                    // timing columns are NULL.
                                    null
                                } else {
                                    // Expected readiness and days ahead for delivery are read
                                    // independently, each as an integer or null.
                                    ShopPreOrderDeliveryOption(
                                        expectedReadiness = if (cursor.isNull(columnIndexOfInDeliveryExpectedReadiness)) null else cursor.getInt(
                                            columnIndexOfInDeliveryExpectedReadiness
                                        ),
                                        daysAhead = if (cursor.isNull(columnIndexOfInDeliveryDaysAhead)) null else cursor.getInt(
                                            columnIndexOfInDeliveryDaysAhead
                                        )
                                    )
                                },
                                optionInTakeaway = if (cursor.isNull(columnIndexOfInTakeawayExpectedReadiness) && cursor.isNull(
                                        columnIndexOfInTakeawayDaysAhead
                                    )
                                ) {
                                    // The takeaway option is left null only when both in_takeaway
                                    // timing columns are NULL.
                                    null
                                } else {
                                    // The takeaway values are read as integers, and each keeps its
                                    // own NULL as null.
                                    ShopPreOrderDeliveryOption(
                                        expectedReadiness = if (cursor.isNull(columnIndexOfInTakeawayExpectedReadiness)) null else cursor.getInt(
                                            columnIndexOfInTakeawayExpectedReadiness
                                        ),
                                        daysAhead = if (cursor.isNull(columnIndexOfInTakeawayDaysAhead)) null else cursor.getInt(
                                            columnIndexOfInTakeawayDaysAhead
                                        )
                                    )
                                }
                            )
                        },
                        reservationConfiguration = if (cursor.isNull(columnIndexOfMinGuestsCount) && cursor.isNull(
                                columnIndexOfMaxGuestsCount
                            ) && cursor.isNull(columnIndexOfMinReservationTime) && cursor.isNull(
                                columnIndexOfFullyReserved
                            )
                        ) {
                            // reservationConfiguration is null when minimum guests, maximum
                            // guests, minimum reservation time and fully_reserved are all NULL.
                            null
                        } else {
                            // Guest counts and minimum time are read with getInt, and
                            // fully_reserved becomes a Boolean. For example, min 1 and max 10 with
                            // the other two NULL gives guestsCountMin 1, guestsCountMax 10,
                            // minReservationTime null and isFullyReserved null. Nothing here
                            // compares min with max, so the values are returned exactly as stored.
                            ShopReservationConfiguration(
                                guestsCountMin = if (cursor.isNull(columnIndexOfMinGuestsCount)) null else cursor.getInt(
                                    columnIndexOfMinGuestsCount
                                ),
                                guestsCountMax = if (cursor.isNull(columnIndexOfMaxGuestsCount)) null else cursor.getInt(
                                    columnIndexOfMaxGuestsCount
                                ),
                                minReservationTime = if (cursor.isNull(columnIndexOfMinReservationTime)) null else cursor.getInt(
                                    columnIndexOfMinReservationTime
                                ),
                                isFullyReserved = if (cursor.isNull(columnIndexOfFullyReserved)) null else cursor.getInt(
                                    columnIndexOfFullyReserved
                                ) != 0
                            )
                        }
                    )
                }
                // BookingParams is skipped when all nine booking_param_ columns are NULL, and one
                // non-null column is enough to build it.
                val bookingParams: BookingParams? = if (cursor.isNull(columnIndexOfDate) && cursor.isNull(
                        columnIndexOfTimeFrom
                    ) && cursor.isNull(columnIndexOfTimeTo) && cursor.isNull(
                        columnIndexOfReserveOneTable
                    ) && cursor.isNull(columnIndexOfGuestsCount) && cursor.isNull(
                        columnIndexOfChildGuestsCount
                    ) && cursor.isNull(columnIndexOfPreOrderFlag) && cursor.isNull(
                        columnIndexOfSmokingPlaceFlag
                    ) && cursor.isNull(columnIndexOfBookingComment)
                ) {
                    // A row with no booking data gets a null bookingParams, and that null is still
                    // assigned to the Shop below.
                    null
                } else {
                    // Date, times, comment and both guest counts are read as strings.
                    // reserveOneTable, isPreOrder and isSmokingPlace are flags compared with zero.
                    // The child_guests_count column fills childrenCount.
                    BookingParams(
                        date = if (cursor.isNull(columnIndexOfDate)) null else cursor.getString(
                            columnIndexOfDate
                        ),
                        timeFrom = if (cursor.isNull(columnIndexOfTimeFrom)) null else cursor.getString(
                            columnIndexOfTimeFrom
                        ),
                        timeTo = if (cursor.isNull(columnIndexOfTimeTo)) null else cursor.getString(
                            columnIndexOfTimeTo
                        ),
                        reserveOneTable = if (cursor.isNull(columnIndexOfReserveOneTable)) null else cursor.getInt(
                            columnIndexOfReserveOneTable
                        ) != 0,
                        guestsCount = if (cursor.isNull(columnIndexOfGuestsCount)) null else cursor.getString(
                            columnIndexOfGuestsCount
                        ),
                        childrenCount = if (cursor.isNull(columnIndexOfChildGuestsCount)) null else cursor.getString(
                            columnIndexOfChildGuestsCount
                        ),
                        isPreOrder = if (cursor.isNull(columnIndexOfPreOrderFlag)) null else cursor.getInt(
                            columnIndexOfPreOrderFlag
                        ) != 0,
                        isSmokingPlace = if (cursor.isNull(columnIndexOfSmokingPlaceFlag)) null else cursor.getInt(
                            columnIndexOfSmokingPlaceFlag
                        ) != 0,
                        bookingComment = if (cursor.isNull(columnIndexOfBookingComment)) null else cursor.getString(
                            columnIndexOfBookingComment
                        ),
                    )
                }
                // This test covers all seventeen pre-order columns. The variable has no declared
                // type, so its type is inferred as a nullable ShopPreOrderParams from the two
                // branches.
                val preOrderParams = if (cursor.isNull(columnIndexOfPreOrderDate) && cursor.isNull(
                        columnIndexOfPreOrderTime
                    ) && cursor.isNull(columnIndexOfPreOrderComment) && cursor.isNull(
                        columnIndexOfPreOrderDeliveryType
                    ) && cursor.isNull(columnIndexOfPreOrderStreetName) && cursor.isNull(
                        columnIndexOfPreOrderHouseNumber
                    ) && cursor.isNull(columnIndexOfPreOrderHouseEntrance) && cursor.isNull(
                        columnIndexOfPreOrderIntercomCode
                    ) && cursor.isNull(columnIndexOfPreOrderFloorNumber) && cursor.isNull(
                        columnIndexOfPreOrderOfficeNumber
                    ) && cursor.isNull(columnIndexOfPreOrderTableNumber) && cursor.isNull(
                        columnIndexOfPreOrderPersonsCount
                    ) && cursor.isNull(columnIndexOfPreOrderPaymentMethod) && cursor.isNull(
                        columnIndexOfPreOrderUseBonuses
                    ) && cursor.isNull(columnIndexOfPreOrderBonusesAmount) && cursor.isNull(
                        columnIndexOfPreOrderPaymentBanknote
                    ) && cursor.isNull(columnIndexOfPreOrderOperatorCallback)
                ) {
                    // A row with no pre-order data gets a null preOrderParams, which is assigned
                    // to the Shop below like a built value.
                    null
                } else {
                    // Delivery type, payment method and operator callback each receive whatever
                    // their converter returns for the column text, or for null. useBonuses is a
                    // flag, and every other field is read as a string, including floor, office,
                    // table and persons count. For example, a row with only a comment set yields
                    // an object whose other plain fields are null.
                    ShopPreOrderParams(
                        date = if (cursor.isNull(columnIndexOfPreOrderDate)) null else cursor.getString(
                            columnIndexOfPreOrderDate
                        ),
                        time = if (cursor.isNull(columnIndexOfPreOrderTime)) null else cursor.getString(
                            columnIndexOfPreOrderTime
                        ),
                        comment = if (cursor.isNull(columnIndexOfPreOrderComment)) null else cursor.getString(
                            columnIndexOfPreOrderComment
                        ),
                        deliveryType = shopsDao.preOrderDeliveryTypeConverter.convert(
                            if (cursor.isNull(columnIndexOfPreOrderDeliveryType)) null else cursor.getString(
                                columnIndexOfPreOrderDeliveryType
                            )
                        ),
                        streetName = if (cursor.isNull(columnIndexOfPreOrderStreetName)) null else cursor.getString(
                            columnIndexOfPreOrderStreetName
                        ),
                        houseNumber = if (cursor.isNull(columnIndexOfPreOrderHouseNumber)) null else cursor.getString(
                            columnIndexOfPreOrderHouseNumber
                        ),
                        houseEntrance = if (cursor.isNull(columnIndexOfPreOrderHouseEntrance)) null else cursor.getString(
                            columnIndexOfPreOrderHouseEntrance
                        ),
                        intercomCode = if (cursor.isNull(columnIndexOfPreOrderIntercomCode)) null else cursor.getString(
                            columnIndexOfPreOrderIntercomCode
                        ),
                        floorNumber = if (cursor.isNull(columnIndexOfPreOrderFloorNumber)) null else cursor.getString(
                            columnIndexOfPreOrderFloorNumber
                        ),
                        officeNumber = if (cursor.isNull(columnIndexOfPreOrderOfficeNumber)) null else cursor.getString(
                            columnIndexOfPreOrderOfficeNumber
                        ),
                        tableNumber = if (cursor.isNull(columnIndexOfPreOrderTableNumber)) null else cursor.getString(
                            columnIndexOfPreOrderTableNumber
                        ),
                        personsCount = if (cursor.isNull(columnIndexOfPreOrderPersonsCount)) null else cursor.getString(
                            columnIndexOfPreOrderPersonsCount
                        ),
                        paymentMethod = shopsDao.preOrderPaymentMethodTypeConverter.convert(
                            if (cursor.isNull(columnIndexOfPreOrderPaymentMethod)) null else cursor.getString(
                                columnIndexOfPreOrderPaymentMethod
                            )
                        ),
                        useBonuses = if (cursor.isNull(columnIndexOfPreOrderUseBonuses)) null else cursor.getInt(
                            columnIndexOfPreOrderUseBonuses
                        ) != 0,
                        bonusesAmount = if (cursor.isNull(columnIndexOfPreOrderBonusesAmount)) null else cursor.getString(
                            columnIndexOfPreOrderBonusesAmount
                        ),
                        paymentBanknote = if (cursor.isNull(columnIndexOfPreOrderPaymentBanknote)) null else cursor.getString(
                            columnIndexOfPreOrderPaymentBanknote
                        ),
                        operatorCallback = shopsDao.preOrderOperatorCallTypeConverter.convert(
                            if (cursor.isNull(columnIndexOfPreOrderOperatorCallback)) null else cursor.getString(
                                columnIndexOfPreOrderOperatorCallback
                            )
                        ),
                    )
                }
                // Only constructor fields are passed here. about becomes description, and the
                // decoded photo list becomes thumbPhotosUrls.
                val temp =
                    Shop(
                        id = id,
                        name = name,
                        description = about,
                        address = address,
                        location = location,
                        schedule = schedule,
                        contacts = contacts,
                        isPending = isPending,
                        permissions = permissions,
                        thumbLogoUrl = thumbLogoUrl,
                        thumbPhotoUrl = thumbPhotoUrl,
                        thumbPhotosUrls = thumbLogoPhotosLinks,
                        services = shopServices,
                        distance = distance,
                    )
                // is_current is read with no isNull check and turned into a Boolean by comparing
                // it with zero. It is set after construction because isSelected is not a
                // constructor parameter.
                temp.isSelected = cursor.getInt(columnIndexOfSelected) != 0
                // index_in_response is copied as the stored integer, also with no isNull check.
                temp.selectedIndex = cursor.getInt(columnIndexOfSelectedIndex)
                // bookingParams and preOrderParams are assigned after construction. Whatever
                // initial values Shop gives them are replaced on every row, including with null
                // when the group's columns were all NULL.
                temp.bookingParams = bookingParams
                temp.preOrderParams = preOrderParams
                // Rows are appended in cursor order, so the page keeps the ordering produced by
                // the SQL query.
                add(temp)
            }
        }
    }
}
