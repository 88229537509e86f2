package ua.com.wl.dlp.data.api.responses.booking

import ua.com.wl.dlp.data.api.responses.embedded.booking.toBookingShop
import ua.com.wl.dlp.data.db.entities.booking.Booking

/** A row of the bookings list as a booking (the list gives no tables count). */
fun BookingItemResponse.toBooking(): Booking = Booking(
    id, status, dateTimeFrom, dateTimeTo,
    isSingleTable, guestsCount, childGuestsCount, isPreOrderedExists, isSmokingPlaceNeeds, comment,
    relatedShop.toBookingShop(null)
)
