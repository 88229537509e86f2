package ua.com.wl.dlp.data.api.responses.orders.pre_order

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.PreOrderStatusEnum
import ua.com.wl.dlp.data.api.responses.embedded.shop.simple.BaseSimpleShopDto

/** A pre-order as the list shows it. */
open class BasePreOrderResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: Int?,
    @SerializedName("status") val status: PreOrderStatusEnum?,
    @SerializedName("created_at") val date: String?,
    @SerializedName("readiness_datetime") val readinessDatetime: String?,
    @SerializedName("total_price") val total: String?,
    @SerializedName("shop") val shop: BaseSimpleShopDto?,
)
