/*
 * Gson maps the server's text through @SerializedName, and a status that is not listed reads as
 * null. The trailing comma after CLOSED lets new statuses be appended cleanly.
 */
package ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order

import com.google.gson.annotations.SerializedName

/** A pre-order's status, as the server names it. */
enum class PreOrderStatusEnum {
    @SerializedName("OPENED") OPENED,
    @SerializedName("REJECTED") REJECTED,
    @SerializedName("CONFIRMED") CONFIRMED,
    @SerializedName("PROCESSED") PROCESSED,
    @SerializedName("IN_DELIVERY") IN_DELIVERY,
    @SerializedName("CLOSED") CLOSED,
}
