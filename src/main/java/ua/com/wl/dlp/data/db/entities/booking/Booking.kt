package ua.com.wl.dlp.data.db.entities.booking

import androidx.room.Entity
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingShop

@Entity
data class Booking(
    val id: Int,
    val status: String?,
    val dateTimeFrom: String?,
    val dateTimeTo: String?,
    val tablesCount: Int?,
    val isSingleTable: Boolean?,
    val guestsCount: Int?,
    val childGuestsCount: Int?,
    val isPreOrderedExists: Boolean?,
    val isSmokingPlaceNeeds: Boolean?,
    val comment: String?,
    val shop: BookingShop?
) {

    /**
     * Starts at -1 until a sort position is set, and it is kept out of equals and hashCode because
     * it is declared outside the constructor.
     */
    var sortIndex = -1

    /** What the device knows of the booking beyond the server's answer; kept when it is loaded again. */
    var localState: String? = null

    /** The booking's id, as the list compares its rows. */
    val bookingId: Int
        get() = id

    /** The id of the booking's shop. */
    val shopId: Int?
        get() = shop?.id

    /**
     * Same as the primary constructor except that tablesCount is always null.
     */
    constructor(
        id: Int,
        status: String?,
        dateTimeFrom: String?,
        dateTimeTo: String?,
        isSingleTable: Boolean?,
        guestsCount: Int?,
        childGuestsCount: Int?,
        isPreOrderedExists: Boolean?,
        isSmokingPlaceNeeds: Boolean?,
        comment: String?,
        shop: BookingShop?
    ) : this(id, status, dateTimeFrom, dateTimeTo, null, isSingleTable, guestsCount, childGuestsCount,
        isPreOrderedExists, isSmokingPlaceNeeds, comment, shop)

    companion object {
        /** The booking as loaded again: the same fields in the primary constructor's order. */
        fun update(
            id: Int,
            status: String?,
            dateTimeFrom: String?,
            dateTimeTo: String?,
            tablesCount: Int?,
            isSingleTable: Boolean?,
            guestsCount: Int?,
            childGuestsCount: Int?,
            isPreOrderedExists: Boolean?,
            isSmokingPlaceNeeds: Boolean?,
            comment: String?,
            shop: BookingShop?
        ): Booking = Booking(id, status, dateTimeFrom, dateTimeTo, tablesCount, isSingleTable, guestsCount,
            childGuestsCount, isPreOrderedExists, isSmokingPlaceNeeds, comment, shop)
    }
}
