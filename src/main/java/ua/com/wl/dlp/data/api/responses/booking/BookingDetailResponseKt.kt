/*
 * Turns a booking detail reply into the database Booking entity, either updating a booking already
 * stored or creating a new one.
 */
package ua.com.wl.dlp.data.api.responses.booking

import ua.com.wl.dlp.data.api.responses.embedded.booking.toBookingShop
import ua.com.wl.dlp.data.db.entities.booking.Booking

/**
 * With an existing booking, Booking.update gets that booking's shopId and the result keeps its
 * localState; with null, a new Booking is built and toBookingShop receives null instead of a
 * stored shopId.
 */
fun BookingDetailResponse.toBooking(booking: Booking?): Booking =
        booking?.let {
            Booking.update(
                    id, status, dateTimeFrom, dateTimeTo,
                    tablesCount, isSingleTable,
                    guestsCount, childGuestsCount, isPreOrderedExists, isSmokingPlaceNeeds, comment,

                    relatedShop.toBookingShop(it.shopId)
            ).also { updated ->
                // Keep the locally stored state of the existing booking
                updated.localState = it.localState
            }
        } ?: Booking(
                id, status, dateTimeFrom, dateTimeTo,
                tablesCount, isSingleTable,
                guestsCount, childGuestsCount, isPreOrderedExists, isSmokingPlaceNeeds, comment,

                relatedShop.toBookingShop(null)
        )
