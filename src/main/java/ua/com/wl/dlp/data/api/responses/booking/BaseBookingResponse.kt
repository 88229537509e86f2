/*
 * Shared booking fields read from the API: id, status, time range, the single-table flag, adult
 * and child guest counts, pre-order and smoking flags, and a comment. Every setter is private, so
 * subclasses and callers can read these values but not change them.
 */
package ua.com.wl.dlp.data.api.responses.booking

import com.google.gson.annotations.SerializedName

open class BaseBookingResponse {
    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("status")
    var status: String? = null
        private set

    /**
     * The start time stays a raw string; reading it before it is filled throws, unlike the
     * nullable end time.
     */
    @SerializedName("datetime_from")
    lateinit var dateTimeFrom: String
        private set

    @SerializedName("datetime_to")
    var dateTimeTo: String? = null
        private set

    @SerializedName("reserve_one_table")
    var isSingleTable: Boolean = false
        private set

    @SerializedName("guests_count")
    var guestsCount: Int = 0
        private set

    @SerializedName("child_guests_count")
    var childGuestsCount: Int = 0
        private set

    @SerializedName("pre_order_flag")
    var isPreOrderedExists: Boolean = false
        private set

    @SerializedName("smoking_place_flag")
    var isSmokingPlaceNeeds: Boolean = false
        private set

    @SerializedName("comment")
    var comment: String? = null
        private set

}
