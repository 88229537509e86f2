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

    companion object
}
