package ua.com.wl.dlp.data.api.responses.orders.pre_order

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.PreOrderStatusEnum
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.receipt.PreOrderReceiptDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.pre_order.CreatePreOrderOnlinePaymentEmbedded
import ua.com.wl.dlp.data.api.responses.embedded.shop.simple.BaseSimpleShopDto

/**
 * One pre-order in full: the list's fields, how it is received and paid, the comment, the receipt
 * lines and, for one paid online, the payment's data.
 */
class PreOrderResponse(
    id: Int,
    number: Int?,
    status: PreOrderStatusEnum?,
    date: String?,
    readinessDatetime: String?,
    total: String?,
    shop: BaseSimpleShopDto?,
    @SerializedName("delivery_type") val deliveryType: String?,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("pay_with_bonuses") val payWithBonuses: Boolean?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("receipt") val receipt: List<PreOrderReceiptDto>?,
    @SerializedName("online_payment") val onlinePayment: CreatePreOrderOnlinePaymentEmbedded?,
) : BasePreOrderResponse(id, number, status, date, readinessDatetime, total, shop)
