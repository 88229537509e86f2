/*
 * Holds one pre-order delivery choice; either nullable field may be absent.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order

data class ShopPreOrderDeliveryOption (
    val expectedReadiness: Int?,
    val daysAhead: Int?
)
