/*
 * Writes an offer's variant list as JSON through the inherited serialize and reads it back with
 * Gson.
 */
package ua.com.wl.dlp.data.db.converters.offer

import ua.com.wl.dlp.data.db.converters.AbsObjListConverter
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariant
import ua.com.wl.dlp.utils.gson

/** An offer's variants as one JSON text column. */
class OfferVariantsConverter : AbsObjListConverter<OfferVariant>() {

    /**
     * Null and empty lists are both stored as null, so an empty list reads back as null.
     */
    fun toJson(list: List<OfferVariant>?): String? = serialize(list)

    /**
     * Parses into an array and copies it to a List, so no generic list type is needed.
     */
    fun fromJson(json: String?): List<OfferVariant>? =
        if (json.isNullOrEmpty()) null else gson().fromJson(json, Array<OfferVariant>::class.java).toList()
}
