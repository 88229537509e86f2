/*
 * Groups three nullable delivery choices; unlike a data class, it compares by reference.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order

class ShopPreOrderDeliveryOptions (
        val firstOption: ShopPreOrderDeliveryOption?,
        val secondOption: ShopPreOrderDeliveryOption?,
        val thirdOption: ShopPreOrderDeliveryOption?
)
