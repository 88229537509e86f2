/*
 * Maps delivery option responses onto the database entity types, copying each field unchanged and
 * keeping the nested structure.
 */
package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order

import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryOption
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryOptions

fun ShopDeliveryOptionDto.toPreOrderDeliveryOption(): ShopPreOrderDeliveryOption {
    return ShopPreOrderDeliveryOption(
        expectedReadiness = expectedReadiness,
        daysAhead = daysAhead
    )
}

fun ShopPreOrderDeliveryOptionsDto.toPreOrderDeliveryOptions(): ShopPreOrderDeliveryOptions {
    return ShopPreOrderDeliveryOptions(
        firstOption = inPlace?.toPreOrderDeliveryOption(),
        secondOption = delivery?.toPreOrderDeliveryOption(),
        thirdOption = takeaway?.toPreOrderDeliveryOption()
    )
}
