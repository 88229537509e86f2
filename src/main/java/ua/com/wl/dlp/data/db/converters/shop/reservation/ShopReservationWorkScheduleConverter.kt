/*
 * Stores ShopReservationWorkSchedule lists as JSON text through gson() and parses the text back
 * into lists.
 */
package ua.com.wl.dlp.data.db.converters.shop.reservation

import ua.com.wl.dlp.data.db.converters.AbsObjListConverter
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.reservation.ShopReservationWorkSchedule
import ua.com.wl.dlp.utils.gson

class ShopReservationWorkScheduleConverter : AbsObjListConverter<ShopReservationWorkSchedule>() {

    fun toJson(list: List<ShopReservationWorkSchedule>?): String? {
        // Null and empty lists both map to null, so reading back cannot tell them apart.
        return if (list.isNullOrEmpty()) null else gson().toJson(list, listType())
    }

    fun fromJson(json: String?): List<ShopReservationWorkSchedule>? {
        // Decodes through an array class and then converts the array to a List.
        return if (json.isNullOrEmpty()) null else gson().fromJson(json, Array<ShopReservationWorkSchedule>::class.java).toList()
    }
}
