/*
 * Reads the server's answer to rating an order: the order's id, with the rating nested under the
 * "rate" key.
 */
package ua.com.wl.dlp.data.api.responses.orders.order.rate

import com.google.gson.annotations.SerializedName

/** A rating given to order [id]: its value and comment. */
class BaseOrderRateResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("rate") val data: Rate,
) {
    /**
     * Either the value or the comment may be absent.
     */
    class Rate(
        @SerializedName("value") val value: Int?,
        @SerializedName("comment") val comment: String?,
    )
}
