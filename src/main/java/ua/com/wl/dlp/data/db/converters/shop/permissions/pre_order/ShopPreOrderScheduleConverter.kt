/*
 * Stores ShopPreOrderSchedule lists as JSON text through gson() and rebuilds the lists from that
 * text.
 */
package ua.com.wl.dlp.data.db.converters.shop.permissions.pre_order

import ua.com.wl.dlp.data.db.converters.AbsObjListConverter
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.utils.gson

class ShopPreOrderScheduleConverter : AbsObjListConverter<ShopPreOrderSchedule>() {

    fun toJson(list: List<ShopPreOrderSchedule>?): String? {
        // A null or empty list gives null, so an empty schedule is saved as no value.
        return if (list.isNullOrEmpty()) null else gson().toJson(list, listType())
    }

    fun fromJson(json: String?): List<ShopPreOrderSchedule>? {
        // Null or empty text gives null; the text "[]" gives an empty list.
        return if (json.isNullOrEmpty()) null else gson().fromJson(json, Array<ShopPreOrderSchedule>::class.java).toList()
    }
}
