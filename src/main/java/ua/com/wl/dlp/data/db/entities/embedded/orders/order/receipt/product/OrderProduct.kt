package ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.product

/** The product of an order's receipt line (the shape of `OrderProductDto`). */
data class OrderProduct(
    val id: Int?,
    val name: String?,
    val price: String?,
    val imageUrl: String?,
    val category: OrderProductCategory?,
)
