/*
 * Maps payment option responses onto the database entity types, copying the three booleans
 * unchanged for each mode.
 */
package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order

import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPaymentOption
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPaymentOptions

fun ShopPaymentOptionDto.toPreOrderPaymentOption(): ShopPreOrderPaymentOption {
    return ShopPreOrderPaymentOption(
        byCash = byCash,
        byCard = byCard,
        online = online
    )
}

fun ShopPreOrderPaymentOptionsDto.toPreOrderPaymentOptions(): ShopPreOrderPaymentOptions {
    return ShopPreOrderPaymentOptions(
        firstOption = inPlace?.toPreOrderPaymentOption(),
        secondOption = delivery?.toPreOrderPaymentOption(),
        thirdOption = takeaway?.toPreOrderPaymentOption()
    )
}
