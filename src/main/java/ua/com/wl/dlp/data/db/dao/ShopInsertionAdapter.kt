/*
 * Writes one Shop entity as one row of the `shops` table by flattening the shop and its nested
 * objects into positional statement parameters. createQuery supplies the INSERT statement, whose
 * column list fixes the parameter order; the EntityInsertionAdapter base class prepares that
 * statement and calls bind for each shop before executing it. bind reads plain fields directly,
 * turns nullable Booleans into 1, 0 or NULL, stores values taken from a `name` property as
 * strings, and turns lists and schedules into JSON strings through converters held by the passed
 * ShopsDao_Impl. Whenever a nested object is null, every column that belongs to it is bound to
 * NULL, so each call covers parameter indices 1 to 78.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import ua.com.wl.dlp.data.db.UployalDatabase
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
import ua.com.wl.dlp.data.db.entities.shop.Shop

/**
 * Connects the Shop entity to Room's insert machinery for the database passed in. The `dao`
 * reference is used only to reach the JSON converters for services, delivery prices and schedules,
 * so those converter instances must exist before the first bind call. The adapter has no state of
 * its own beyond the query text and that reference.
 */
internal class ShopInsertionAdapter(
    private val dao: ShopsDao_Impl,
    database: UployalDatabase
) : EntityInsertionAdapter<Shop>(database) {
    /**
     * The column order in this string is the contract for bind: the Nth column receives parameter
     * index N. Adding, removing or moving a column therefore means renumbering every later bind
     * call. Because the statement uses OR ABORT, a row that breaks a table constraint makes the
     * statement fail and the insert call throws, instead of replacing or skipping the existing
     * row.
     */
    override fun createQuery(): String = "INSERT OR ABORT INTO `shops` (`id`,`name`,`about`,`address`,`schedule`,`is_pending`,`thumb_logo_url`,`thumb_photo_url`,`thumb_photo_urls`,`services`,`distance`,`is_current`,`index_in_response`,`location_lat`,`location_lng`,`contact_phone`,`contact_home_page_url`,`contact_facebook_page_url`,`contact_instagram_page_url`,`permission_cash_back`,`permission_is_booking_allowed`,`permission_is_pre_order_allowed`,`permission_is_delivery_allowed`,`permission_is_takeaway_allowed`,`permission_is_in_place_allowed`,`permission_is_online_payment_available`,`permission_pre_order_delivery_minimal_amount`,`permission_pre_order_delivery_possible_prices`,`permission_pre_order_available_work_schedule`,`permission_reservation_work_schedule`,`permission_reward_receipt`,`permission_reward_regular`,`permission_happy_hours`,`permission_pre_order_payment_options_option_in_place_by_cash`,`permission_pre_order_payment_options_option_in_place_by_card`,`permission_pre_order_payment_options_option_in_place_online`,`permission_pre_order_payment_options_option_in_delivery_by_cash`,`permission_pre_order_payment_options_option_in_delivery_by_card`,`permission_pre_order_payment_options_option_in_delivery_online`,`permission_pre_order_payment_options_option_in_takeaway_by_cash`,`permission_pre_order_payment_options_option_in_takeaway_by_card`,`permission_pre_order_payment_options_option_in_takeaway_online`,`permission_pre_order_delivery_options_option_time_in_place_expected_readiness`,`permission_pre_order_delivery_options_option_time_in_place_days_ahead`,`permission_pre_order_delivery_options_option_time_in_delivery_expected_readiness`,`permission_pre_order_delivery_options_option_time_in_delivery_days_ahead`,`permission_pre_order_delivery_options_option_time_in_takeaway_expected_readiness`,`permission_pre_order_delivery_options_option_time_in_takeaway_days_ahead`,`permission_reservation_configuration_min_guests_count`,`permission_reservation_configuration_max_guests_count`,`permission_reservation_configuration_min_reservation_time`,`permission_reservation_configuration_fully_reserved`,`booking_param_date`,`booking_param_time_from`,`booking_param_time_to`,`booking_param_reserve_one_table`,`booking_param_guests_count`,`booking_param_child_guests_count`,`booking_param_pre_order_flag`,`booking_param_smoking_place_flag`,`booking_param_comment`,`pre_order_param_date`,`pre_order_param_time`,`pre_order_param_comment`,`pre_order_param_delivery_type`,`pre_order_param_street_name`,`pre_order_param_house_number`,`pre_order_param_house_entrance`,`pre_order_param_intercom_code`,`pre_order_param_floor_number`,`pre_order_param_office_number`,`pre_order_param_table_number`,`pre_order_param_persons_count`,`pre_order_param_payment_method`,`pre_order_param_use_bonuses`,`pre_order_param_bonuses_amount`,`pre_order_param_payment_banknote`,`pre_order_param_operator_callback`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Binds every parameter from 1 to 78 on each call, in every branch, including those for absent
     * nested objects. When the base adapter inserts several shops through one prepared statement,
     * SQLite keeps earlier bindings until they are overwritten. An index that was skipped here
     * could therefore carry a value from the previous shop into this row.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Shop) {
        // `id` is never null here and is widened to Long, because SQLite integer parameters are
        // bound as 64-bit values.
        statement.bindLong(1, value.id.toLong())
        // Text columns follow one pattern: a null property becomes SQL NULL, and otherwise the
        // string is bound unchanged, with no trimming or empty-string handling.
        if (value.name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, value.name)
        }
        if (value.about == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, value.about)
        }
        if (value.address == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, value.address)
        }
        if (value.schedule == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, value.schedule)
        }
        // Nullable Booleans are stored as integers with three states, for example true gives 1,
        // false gives 0 and null gives NULL, so readers can tell an unknown value from false.
        val _tmp: Int? = value.isPending?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmp.toLong())
        }
        if (value.thumbLogoUrl == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, value.thumbLogoUrl)
        }
        if (value.thumbPhotoUrl == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, value.thumbPhotoUrl)
        }
        // The photo URL list is packed into a single text column by StringListConverter; if the
        // converter returns null, the column gets NULL rather than some placeholder text.
        val _tmp_1: String? = StringListConverter.convertToString(value.thumbPhotoUrls)
        if (_tmp_1 == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmp_1)
        }
        // Available services are serialized to JSON by the DAO's converter and stored in the
        // `services` column; a null result from toJson becomes NULL.
        val _tmp_2: String? = dao.shopServiceConverter.toJson(value.availableServices)
        if (_tmp_2 == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmp_2)
        }
        if (value.distance == null) {
            statement.bindNull(11)
        } else {
            statement.bindDouble(11, value.distance.toDouble())
        }
        // `isSelected` cannot be null, so the `is_current` column always gets 0 or 1 and never
        // NULL.
        val _tmp_3: Int = if (value.isSelected) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        // `selectedIndex` is written to the `index_in_response` column; the property and column
        // names differ, so look up the mapping here when tracing a column back to its field.
        statement.bindLong(13, value.selectedIndex.toLong())
        // Latitude and longitude are stored as text because the embedded properties are strings. A
        // shop with no location leaves both columns 14 and 15 NULL.
        val location: ShopLocation? = value.location
        if (location != null) {
            if (location.latitude == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, location.latitude)
            }
            if (location.longitude == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, location.longitude)
            }
        } else {
            // Both location parameters are bound to NULL explicitly instead of being skipped,
            // which keeps parameter positions aligned and clears any value left by an earlier
            // binding.
            statement.bindNull(14)
            statement.bindNull(15)
        }
        // Contact fields fill columns 16 to 19 in the order phone, home page, Facebook page and
        // Instagram page; each one is NULL on its own when missing.
        val contacts: Contacts? = value.contacts
        if (contacts != null) {
            if (contacts.phone == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, contacts.phone)
            }
            if (contacts.homePageUrl == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, contacts.homePageUrl)
            }
            if (contacts.facebookPageUrl == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, contacts.facebookPageUrl)
            }
            if (contacts.instagramPageUrl == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, contacts.instagramPageUrl)
            }
        } else {
            // A missing Contacts object turns all four contact columns NULL at once, so a null
            // embedded object and an object whose fields are all null produce the same row.
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
            statement.bindNull(19)
        }
        // Permissions cover the widest block, columns 20 to 52, including three nested groups:
        // payment options (34 to 42), delivery options (43 to 48) and reservation configuration
        // (49 to 52). Each group is checked for null on its own, so one can be absent while the
        // others are stored.
        val permissions: ShopPermissions? = value.permissions
        if (permissions != null) {
            // Cash back is bound as an integer through toLong; null stays NULL.
            if (permissions.cashBack == null) {
                statement.bindNull(20)
            } else {
                statement.bindLong(20, permissions.cashBack.toLong())
            }
            // The six flags from booking through online payment are stored one per column, 21 to
            // 26, with the same 1, 0 or NULL encoding as `is_pending`.
            val _tmp_4: Int? = permissions.isBookingAllowed?.let { if (it) 1 else 0 }
            if (_tmp_4 == null) {
                statement.bindNull(21)
            } else {
                statement.bindLong(21, _tmp_4.toLong())
            }
            val _tmp_5: Int? = permissions.isPreOrderAllowed?.let { if (it) 1 else 0 }
            if (_tmp_5 == null) {
                statement.bindNull(22)
            } else {
                statement.bindLong(22, _tmp_5.toLong())
            }
            val _tmp_6: Int? = permissions.isDeliveryAllowed?.let { if (it) 1 else 0 }
            if (_tmp_6 == null) {
                statement.bindNull(23)
            } else {
                statement.bindLong(23, _tmp_6.toLong())
            }
            val _tmp_7: Int? = permissions.isTakeawayAllowed?.let { if (it) 1 else 0 }
            if (_tmp_7 == null) {
                statement.bindNull(24)
            } else {
                statement.bindLong(24, _tmp_7.toLong())
            }
            val _tmp_8: Int? = permissions.isInPlaceAllowed?.let { if (it) 1 else 0 }
            if (_tmp_8 == null) {
                statement.bindNull(25)
            } else {
                statement.bindLong(25, _tmp_8.toLong())
            }
            val _tmp_9: Int? = permissions.isOnlinePaymentAvailable?.let { if (it) 1 else 0 }
            if (_tmp_9 == null) {
                statement.bindNull(26)
            } else {
                statement.bindLong(26, _tmp_9.toLong())
            }
            // The delivery minimal amount is stored as text exactly as held in the entity; no
            // numeric parsing happens here.
            if (permissions.preOrderDeliveryMinimalAmount == null) {
                statement.bindNull(27)
            } else {
                statement.bindString(27, permissions.preOrderDeliveryMinimalAmount)
            }
            // Possible delivery prices are serialized to JSON by the DAO's price converter; the
            // converter alone decides how an empty or null list is written.
            val _tmp_10: String? = dao.shopPreOrderDeliveryPriceConverter.toJson(permissions.preOrderDeliveryPossiblePrices)
            if (_tmp_10 == null) {
                statement.bindNull(28)
            } else {
                statement.bindString(28, _tmp_10)
            }
            // The pre-order work schedule and the reservation work schedule, on the next step, use
            // separate converters and columns 29 and 30, so the two schedule shapes can differ.
            val _tmp_11: String? = dao.shopPreOrderScheduleConverter.toJson(permissions.preOrderAvailableWorkSchedule)
            if (_tmp_11 == null) {
                statement.bindNull(29)
            } else {
                statement.bindString(29, _tmp_11)
            }
            val _tmp_12: String? = dao.shopReservationWorkScheduleConverter.toJson(permissions.reservationWorkSchedule)
            if (_tmp_12 == null) {
                statement.bindNull(30)
            } else {
                statement.bindString(30, _tmp_12)
            }
            // Reward and happy-hours flags fill columns 31 to 33 with the tri-state integer
            // encoding.
            val _tmp_13: Int? = permissions.rewardReceipt?.let { if (it) 1 else 0 }
            if (_tmp_13 == null) {
                statement.bindNull(31)
            } else {
                statement.bindLong(31, _tmp_13.toLong())
            }
            val _tmp_14: Int? = permissions.rewardRegular?.let { if (it) 1 else 0 }
            if (_tmp_14 == null) {
                statement.bindNull(32)
            } else {
                statement.bindLong(32, _tmp_14.toLong())
            }
            val _tmp_15: Int? = permissions.happyHours?.let { if (it) 1 else 0 }
            if (_tmp_15 == null) {
                statement.bindNull(33)
            } else {
                statement.bindLong(33, _tmp_15.toLong())
            }
            // Payment options map by position, following the column names: `firstOption` goes to
            // the in-place columns 34 to 36, `secondOption` to the in-delivery columns 37 to 39,
            // and `thirdOption` to the takeaway columns 40 to 42. Each option stores cash, card
            // and online flags in that order.
            val preOrderPaymentOptions: ShopPreOrderPaymentOptions? = permissions.preOrderPaymentOptions
            if (preOrderPaymentOptions != null) {
                // If only the first option is null, just columns 34 to 36 become NULL and the
                // other two options are still written from their own fields.
                val firstOption: ShopPreOrderPaymentOption? = preOrderPaymentOptions.firstOption
                if (firstOption != null) {
                    val _tmp_16: Int? = firstOption.byCash?.let { if (it) 1 else 0 }
                    if (_tmp_16 == null) {
                        statement.bindNull(34)
                    } else {
                        statement.bindLong(34, _tmp_16.toLong())
                    }
                    val _tmp_17: Int? = firstOption.byCard?.let { if (it) 1 else 0 }
                    if (_tmp_17 == null) {
                        statement.bindNull(35)
                    } else {
                        statement.bindLong(35, _tmp_17.toLong())
                    }
                    val _tmp_18: Int? = firstOption.online?.let { if (it) 1 else 0 }
                    if (_tmp_18 == null) {
                        statement.bindNull(36)
                    } else {
                        statement.bindLong(36, _tmp_18.toLong())
                    }
                } else {
                    statement.bindNull(34)
                    statement.bindNull(35)
                    statement.bindNull(36)
                }
                // The second payment option fills the delivery columns; swapping which option is
                // read here would silently store delivery choices under in-place or takeaway.
                val secondOption: ShopPreOrderPaymentOption? = preOrderPaymentOptions.secondOption
                if (secondOption != null) {
                    val _tmp_19: Int? = secondOption.byCash?.let { if (it) 1 else 0 }
                    if (_tmp_19 == null) {
                        statement.bindNull(37)
                    } else {
                        statement.bindLong(37, _tmp_19.toLong())
                    }
                    val _tmp_20: Int? = secondOption.byCard?.let { if (it) 1 else 0 }
                    if (_tmp_20 == null) {
                        statement.bindNull(38)
                    } else {
                        statement.bindLong(38, _tmp_20.toLong())
                    }
                    val _tmp_21: Int? = secondOption.online?.let { if (it) 1 else 0 }
                    if (_tmp_21 == null) {
                        statement.bindNull(39)
                    } else {
                        statement.bindLong(39, _tmp_21.toLong())
                    }
                } else {
                    statement.bindNull(37)
                    statement.bindNull(38)
                    statement.bindNull(39)
                }
                // The third payment option fills the takeaway columns 40 to 42, the last of the
                // payment block.
                val thirdOption: ShopPreOrderPaymentOption? = preOrderPaymentOptions.thirdOption
                if (thirdOption != null) {
                    val _tmp_22: Int? = thirdOption.byCash?.let { if (it) 1 else 0 }
                    if (_tmp_22 == null) {
                        statement.bindNull(40)
                    } else {
                        statement.bindLong(40, _tmp_22.toLong())
                    }
                    val _tmp_23: Int? = thirdOption.byCard?.let { if (it) 1 else 0 }
                    if (_tmp_23 == null) {
                        statement.bindNull(41)
                    } else {
                        statement.bindLong(41, _tmp_23.toLong())
                    }
                    val _tmp_24: Int? = thirdOption.online?.let { if (it) 1 else 0 }
                    if (_tmp_24 == null) {
                        statement.bindNull(42)
                    } else {
                        statement.bindLong(42, _tmp_24.toLong())
                    }
                } else {
                    statement.bindNull(40)
                    statement.bindNull(41)
                    statement.bindNull(42)
                }
            } else {
                // When the whole payment-options object is null, all nine payment columns are
                // cleared together, matching the per-option null branches above.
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
            // Delivery options also map by position: first to in-place (43 and 44), second to
            // delivery (45 and 46) and third to takeaway (47 and 48), each storing expected
            // readiness and then days ahead. For example, options with only `secondOption` present
            // and readiness 30 give NULL, NULL, 30, its days-ahead value or NULL, then NULL, NULL.
            val preOrderDeliveryOptions: ShopPreOrderDeliveryOptions? = permissions.preOrderDeliveryOptions
            if (preOrderDeliveryOptions != null) {
                val firstOption_1: ShopPreOrderDeliveryOption? = preOrderDeliveryOptions.firstOption
                if (firstOption_1 != null) {
                    // Expected readiness and days ahead are widened to Long; a null value stays
                    // NULL rather than being read as zero days.
                    if (firstOption_1.expectedReadiness == null) {
                        statement.bindNull(43)
                    } else {
                        statement.bindLong(43, firstOption_1.expectedReadiness.toLong())
                    }
                    if (firstOption_1.daysAhead == null) {
                        statement.bindNull(44)
                    } else {
                        statement.bindLong(44, firstOption_1.daysAhead.toLong())
                    }
                } else {
                    statement.bindNull(43)
                    statement.bindNull(44)
                }
                // The second delivery option fills the in-delivery timing columns 45 and 46.
                val secondOption_1: ShopPreOrderDeliveryOption? = preOrderDeliveryOptions.secondOption
                if (secondOption_1 != null) {
                    if (secondOption_1.expectedReadiness == null) {
                        statement.bindNull(45)
                    } else {
                        statement.bindLong(45, secondOption_1.expectedReadiness.toLong())
                    }
                    if (secondOption_1.daysAhead == null) {
                        statement.bindNull(46)
                    } else {
                        statement.bindLong(46, secondOption_1.daysAhead.toLong())
                    }
                } else {
                    statement.bindNull(45)
                    statement.bindNull(46)
                }
                // The third delivery option fills the takeaway timing columns 47 and 48.
                val thirdOption_1: ShopPreOrderDeliveryOption? = preOrderDeliveryOptions.thirdOption
                if (thirdOption_1 != null) {
                    if (thirdOption_1.expectedReadiness == null) {
                        statement.bindNull(47)
                    } else {
                        statement.bindLong(47, thirdOption_1.expectedReadiness.toLong())
                    }
                    if (thirdOption_1.daysAhead == null) {
                        statement.bindNull(48)
                    } else {
                        statement.bindLong(48, thirdOption_1.daysAhead.toLong())
                    }
                } else {
                    statement.bindNull(47)
                    statement.bindNull(48)
                }
            } else {
                // A null delivery-options object clears all six timing columns together.
                statement.bindNull(43)
                statement.bindNull(44)
                statement.bindNull(45)
                statement.bindNull(46)
                statement.bindNull(47)
                statement.bindNull(48)
            }
            // Reservation configuration stores minimum guests, maximum guests and minimum
            // reservation time as integers, and the fully-reserved flag as 1, 0 or NULL. No check
            // is made here that the minimum is not greater than the maximum.
            val reservationConfiguration: ShopReservationConfiguration? = permissions.reservationConfiguration
            if (reservationConfiguration != null) {
                if (reservationConfiguration.minGuestsCount == null) {
                    statement.bindNull(49)
                } else {
                    statement.bindLong(49, reservationConfiguration.minGuestsCount.toLong())
                }
                if (reservationConfiguration.maxGuestsCount == null) {
                    statement.bindNull(50)
                } else {
                    statement.bindLong(50, reservationConfiguration.maxGuestsCount.toLong())
                }
                if (reservationConfiguration.minReservationTime == null) {
                    statement.bindNull(51)
                } else {
                    statement.bindLong(51, reservationConfiguration.minReservationTime.toLong())
                }
                val _tmp_25: Int? = reservationConfiguration.fullyReserved?.let { if (it) 1 else 0 }
                if (_tmp_25 == null) {
                    statement.bindNull(52)
                } else {
                    statement.bindLong(52, _tmp_25.toLong())
                }
            } else {
                // Without a reservation configuration, columns 49 to 52 are all NULL.
                statement.bindNull(49)
                statement.bindNull(50)
                statement.bindNull(51)
                statement.bindNull(52)
            }
        } else {
            // A null permissions object clears every column from 20 through 52, including the
            // nested payment, delivery and reservation columns, because those groups live inside
            // permissions.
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
        // Booking parameters fill columns 53 to 61. Date and times are stored as text exactly as
        // held, so this method performs no format check.
        val bookingParams: BookingParams? = value.bookingParams
        if (bookingParams != null) {
            if (bookingParams.date == null) {
                statement.bindNull(53)
            } else {
                statement.bindString(53, bookingParams.date)
            }
            if (bookingParams.timeFrom == null) {
                statement.bindNull(54)
            } else {
                statement.bindString(54, bookingParams.timeFrom)
            }
            if (bookingParams.timeTo == null) {
                statement.bindNull(55)
            } else {
                statement.bindString(55, bookingParams.timeTo)
            }
            val _tmp_26: Int? = bookingParams.reserveOneTable?.let { if (it) 1 else 0 }
            if (_tmp_26 == null) {
                statement.bindNull(56)
            } else {
                statement.bindLong(56, _tmp_26.toLong())
            }
            // Guest and child guest counts are bound as strings, not integers, because the
            // embedded properties are strings; the column values keep whatever text the entity
            // held.
            if (bookingParams.guestsCount == null) {
                statement.bindNull(57)
            } else {
                statement.bindString(57, bookingParams.guestsCount)
            }
            if (bookingParams.childGuestsCount == null) {
                statement.bindNull(58)
            } else {
                statement.bindString(58, bookingParams.childGuestsCount)
            }
            // The pre-order and smoking-place booking flags use the tri-state integer encoding in
            // columns 59 and 60.
            val _tmp_27: Int? = bookingParams.preOrderFlag?.let { if (it) 1 else 0 }
            if (_tmp_27 == null) {
                statement.bindNull(59)
            } else {
                statement.bindLong(59, _tmp_27.toLong())
            }
            val _tmp_28: Int? = bookingParams.smokingPlaceFlag?.let { if (it) 1 else 0 }
            if (_tmp_28 == null) {
                statement.bindNull(60)
            } else {
                statement.bindLong(60, _tmp_28.toLong())
            }
            if (bookingParams.comment == null) {
                statement.bindNull(61)
            } else {
                statement.bindString(61, bookingParams.comment)
            }
        } else {
            // A missing BookingParams object clears all nine booking columns.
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
        // Pre-order parameters fill the last block, columns 62 to 78, ending at
        // `operator_callback`, which is the final column in the query.
        val preOrderParams: ShopPreOrderParams? = value.preOrderParams
        if (preOrderParams != null) {
            if (preOrderParams.date == null) {
                statement.bindNull(62)
            } else {
                statement.bindString(62, preOrderParams.date)
            }
            if (preOrderParams.time == null) {
                statement.bindNull(63)
            } else {
                statement.bindString(63, preOrderParams.time)
            }
            if (preOrderParams.comment == null) {
                statement.bindNull(64)
            } else {
                statement.bindString(64, preOrderParams.comment)
            }
            // Delivery type is stored as the string from its `name` property; a null delivery type
            // becomes NULL. Renaming a member of that type changes the stored text for new rows.
            val _tmp_29: String? = preOrderParams.deliveryType?.name
            if (_tmp_29 == null) {
                statement.bindNull(65)
            } else {
                statement.bindString(65, _tmp_29)
            }
            // The address parts, from street through persons count, are stored one string per
            // column, 66 to 73, each NULL on its own when missing.
            if (preOrderParams.streetName == null) {
                statement.bindNull(66)
            } else {
                statement.bindString(66, preOrderParams.streetName)
            }
            if (preOrderParams.houseNumber == null) {
                statement.bindNull(67)
            } else {
                statement.bindString(67, preOrderParams.houseNumber)
            }
            if (preOrderParams.houseEntrance == null) {
                statement.bindNull(68)
            } else {
                statement.bindString(68, preOrderParams.houseEntrance)
            }
            if (preOrderParams.intercomCode == null) {
                statement.bindNull(69)
            } else {
                statement.bindString(69, preOrderParams.intercomCode)
            }
            if (preOrderParams.floorNumber == null) {
                statement.bindNull(70)
            } else {
                statement.bindString(70, preOrderParams.floorNumber)
            }
            if (preOrderParams.officeNumber == null) {
                statement.bindNull(71)
            } else {
                statement.bindString(71, preOrderParams.officeNumber)
            }
            if (preOrderParams.tableNumber == null) {
                statement.bindNull(72)
            } else {
                statement.bindString(72, preOrderParams.tableNumber)
            }
            if (preOrderParams.personsCount == null) {
                statement.bindNull(73)
            } else {
                statement.bindString(73, preOrderParams.personsCount)
            }
            // Payment method is stored by its `name` string in column 74, the same way as delivery
            // type.
            val _tmp_30: String? = preOrderParams.paymentMethod?.name
            if (_tmp_30 == null) {
                statement.bindNull(74)
            } else {
                statement.bindString(74, _tmp_30)
            }
            // The use-bonuses flag becomes 1, 0 or NULL, while the bonus amount next to it is kept
            // as text.
            val _tmp_31: Int? = preOrderParams.useBonuses?.let { if (it) 1 else 0 }
            if (_tmp_31 == null) {
                statement.bindNull(75)
            } else {
                statement.bindLong(75, _tmp_31.toLong())
            }
            if (preOrderParams.bonusesAmount == null) {
                statement.bindNull(76)
            } else {
                statement.bindString(76, preOrderParams.bonusesAmount)
            }
            if (preOrderParams.paymentBanknote == null) {
                statement.bindNull(77)
            } else {
                statement.bindString(77, preOrderParams.paymentBanknote)
            }
            // Operator callback is stored by its `name` string in the last parameter, 78.
            val _tmp_32: String? = preOrderParams.operatorCallback?.name
            if (_tmp_32 == null) {
                statement.bindNull(78)
            } else {
                statement.bindString(78, _tmp_32)
            }
        } else {
            // Without pre-order parameters, all seventeen pre-order columns are bound to NULL,
            // which completes the rule that every parameter is set on each call.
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
    }
}
