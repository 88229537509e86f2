/*
 * Orders delivery price tiers by the numeric value of their totalPriceFrom string, so that tiers
 * sort by their order-total threshold.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions

import ua.com.wl.dlp.core.extensions.parseFloat
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryPrice

class PreOrderDeliveryPriceComparator : Comparator<ShopPreOrderDeliveryPrice> {

    override fun compare(
        o1: ShopPreOrderDeliveryPrice,
        o2: ShopPreOrderDeliveryPrice,
    ): Int {
        val price1 = o1.totalPriceFrom?.parseFloat()
        val price2 = o2.totalPriceFrom?.parseFloat()
        // A tier without totalPriceFrom yields null, which compareValues sorts first.
        return compareValues(price1, price2)
    }
}
