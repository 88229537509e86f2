/*
 * Turns ShopPreOrderDeliveryPrice lists into JSON text with gson() and parses that text back into
 * lists.
 */
package ua.com.wl.dlp.data.db.converters.shop.permissions.pre_order

import ua.com.wl.dlp.data.db.converters.AbsObjListConverter
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryPrice
import ua.com.wl.dlp.utils.gson

class ShopPreOrderDeliveryPriceConverter : AbsObjListConverter<ShopPreOrderDeliveryPrice>() {

    fun toJson(list: List<ShopPreOrderDeliveryPrice>?): String? {
        // Empty lists become null too, so they read back as null rather than empty.
        return if (list.isNullOrEmpty()) null else gson().toJson(list, listType())
    }

    fun fromJson(json: String?): List<ShopPreOrderDeliveryPrice>? {
        // Parses into an array first, then copies it into a List.
        return if (json.isNullOrEmpty()) null else gson().fromJson(json, Array<ShopPreOrderDeliveryPrice>::class.java).toList()
    }
}
