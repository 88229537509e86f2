package ua.com.wl.dlp.data.db.entities.embedded.orders.order

/**
 * The order as the shop's till keeps it (`RsOrderDto.toRsOrder`): its contact, and the number,
 * count of pieces, sums and bonuses spent that the orders list shows.
 */
data class RsOrder(
    val id: Int?,
    val name: String?,
    val title: String?,
    val mobile: String?,
    val email: String?,
    val number: Int? = null,
    val count: Int? = null,
    val totalSum: String? = null,
    val discount: String? = null,
    val spentBonuses: Long? = null,
)
