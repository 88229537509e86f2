package ua.com.wl.utils

import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPaymentOption
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPaymentOptions

// The options come in the server's order (in place, delivery, takeaway), as the shops DAO's
// in_place, in_delivery and takeaway columns take them.

/** How a delivered pre-order can be paid. */
val ShopPreOrderPaymentOptions.delivery: ShopPreOrderPaymentOption?
    get() = secondOption

/** How a pre-order taken away can be paid. */
val ShopPreOrderPaymentOptions.takeaway: ShopPreOrderPaymentOption?
    get() = thirdOption
