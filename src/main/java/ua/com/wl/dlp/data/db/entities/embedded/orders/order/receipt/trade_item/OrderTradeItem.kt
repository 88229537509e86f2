package ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.trade_item

/** An item of an order's receipt bought with bonuses, as stored (`OrderReceiptDto.toOrderReceipt`). */
data class OrderTradeItem(
    val tradeId: Int?,
    val tradeTitle: String?,
    val priceInBonuses: Long?,
    val tradeSubtitle: String?,
    val tradeType: String?,
    val images: String?,
    val status: String?,
    val statusDescription: String?,
    val offer: OrderOffer,
)

/** The offer of a receipt's trade item. */
data class OrderOffer(
    val id: Int?,
    val name: String?,
    val description: String?,
)
