package ua.com.wl.dlp.data.api.responses.orders.order

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.orders.order.RsOrderDto
import ua.com.wl.dlp.data.api.responses.embedded.orders.order.rate.OrderRateDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.simple.BaseSimpleShopDto

/** An order as the orders list reads it: its times, cash back, comment, shop, till order and rating. */
open class BaseOrderResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("opened_at") val openedAt: String?,
    @SerializedName("closed_at") val closedAt: String?,
    @SerializedName("money_cash_back") val moneyCashBack: String?,
    @SerializedName("bonuses_cash_back") val bonusesCashBack: Long?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("shop") val shop: BaseSimpleShopDto? = null,
    @SerializedName("rs_order") val rsOrder: RsOrderDto? = null,
    @SerializedName("rate") val rate: OrderRateDto? = null,
)
