/*
 * Groups three nullable payment choices; as a plain class, it compares by reference.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order

class ShopPreOrderPaymentOptions (
        val firstOption: ShopPreOrderPaymentOption?,
        val secondOption: ShopPreOrderPaymentOption?,
        val thirdOption: ShopPreOrderPaymentOption?
)
