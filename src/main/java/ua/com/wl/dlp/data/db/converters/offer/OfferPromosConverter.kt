/*
 * Turns OfferPromos into JSON text with Gson and back, with null passing through unchanged.
 */
package ua.com.wl.dlp.data.db.converters.offer

import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromos
import ua.com.wl.dlp.utils.gson

/** An offer's promotions as one JSON text column. */
class OfferPromosConverter {

    fun toJson(promos: OfferPromos?): String? = promos?.let { gson().toJson(it) }

    /**
     * Empty text is read as null, the same as a missing value.
     */
    fun fromJson(json: String?): OfferPromos? =
        if (json.isNullOrEmpty()) null else gson().fromJson(json, OfferPromos::class.java)
}
