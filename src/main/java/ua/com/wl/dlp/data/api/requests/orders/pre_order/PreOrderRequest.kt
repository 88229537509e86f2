package ua.com.wl.dlp.data.api.requests.orders.pre_order

import com.google.gson.annotations.SerializedName

/**
 * A new pre-order (`POST api/mobile/v2/pre-order/`): the shop, how and when it is received, how
 * it is paid, and the offers with their quantities (weight for weighted offers).
 */
data class PreOrderRequest(
    @SerializedName("shop") val shopId: Int?,
    @SerializedName("delivery_type") val deliveryType: String?,
    @SerializedName("readiness_datetime") val readinessDatetime: String?,
    @SerializedName("pay_with_bonuses") val payWithBonuses: Boolean,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("trade_items") val tradeItems: List<PreOrderTradeItemRequest>,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("persons_count") val personsCount: Int? = null,
    @SerializedName("operator_callback") val operatorCallback: String? = null,
)

/** One offer of a new pre-order. */
data class PreOrderTradeItemRequest(
    @SerializedName("offer") val offerId: Int,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("weight") val weight: Float? = null,
)
