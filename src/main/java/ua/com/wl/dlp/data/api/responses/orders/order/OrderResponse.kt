package ua.com.wl.dlp.data.api.responses.orders.order

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.orders.order.OrderStaffMemberDto
import ua.com.wl.dlp.data.api.responses.embedded.orders.order.promotion.OrderPromotionDto
import ua.com.wl.dlp.data.api.responses.embedded.orders.order.receipt.OrderReceiptDto

/**
 * One order (`GET api/mobile/v2/order/{id}/`): the list's fields with the staff member, the receipt
 * and the promotions that the order got.
 */
class OrderResponse(
    id: Int,
    openedAt: String?,
    closedAt: String?,
    moneyCashBack: String?,
    bonusesCashBack: Long?,
    comment: String?,
    @SerializedName("staff") val staff: OrderStaffMemberDto? = null,
    @SerializedName("receipt") val receipt: OrderReceiptDto? = null,
    @SerializedName("promotions") val promotions: List<OrderPromotionDto>? = null,
) : BaseOrderResponse(id, openedAt, closedAt, moneyCashBack, bonusesCashBack, comment)
