/*
 * Gson maps the shop permission flags and the cash back percentage from the JSON keys below into
 * this open base class. Since the class has a no-arg constructor, a key absent from the response
 * keeps its initializer value, so flags read as false and cashBack as 0.
 */
package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions

import com.google.gson.annotations.SerializedName

open class BaseShopPermissionsDto {

    @SerializedName("cash_back_percentage")
    val cashBack: Int = 0

    @SerializedName("allow_table_reservation")
    val isBookingAllowed: Boolean = false

    @SerializedName("allow_pre_order_delivery")
    val isDeliveryAllowed: Boolean = false

    @SerializedName("allow_pre_order_in_place")
    val isInPlaceAllowed: Boolean = false

    @SerializedName("payment_online_available")
    val isOnlinePaymentAvailable: Boolean = false

    @SerializedName("allow_pre_orders")
    val isPreOrderAllowed: Boolean = false

    @SerializedName("allow_pre_order_takeaway")
    val isTakeawayAllowed: Boolean = false
}
