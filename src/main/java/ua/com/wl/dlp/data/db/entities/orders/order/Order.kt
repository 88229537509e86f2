/*
 * Room entity for an order, keyed by its integer id, with times and money cash-back held as
 * nullable strings and bonuses as a nullable long. Its rate, shop, staff, receipt and promotions
 * are nested values that Room stores with the order row.
 */
package ua.com.wl.dlp.data.db.entities.orders.order

import androidx.room.Entity
import androidx.room.PrimaryKey
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.OrderShop
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.OrderStaffMember
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.RsOrder
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.rate.OrderRate
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.OrderReceipt

@Entity
data class Order(
    @PrimaryKey
    val id: Int,
    val openedAt: String?,
    val closedAt: String?,
    val moneyCashBack: String?,
    val bonusesCashBack: Long?,
    val comment: String?,
    val rate: OrderRate?,
    val shop: OrderShop?,
    val staff: OrderStaffMember?,
    val rsOrder: RsOrder?,
    val receipt: OrderReceipt?,
    val promotions: List<Any>?,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and it stays -1
     * until something assigns it.
     */
    var cachedIndex: Int = -1

    companion object
}
