package ua.com.wl.dlp.data.db.entities.embedded.orders.order

/** The order's contact at the shop's till (`RsOrderDto.toRsOrder`). */
data class RsOrder(
    val id: Int?,
    val name: String?,
    val title: String?,
    val mobile: String?,
    val email: String?,
)
