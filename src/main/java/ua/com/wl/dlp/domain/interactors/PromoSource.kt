/*
 * Names whose promotions a list shows and turns a single source id into the shop, offer or
 * category filter; at most one of the three is ever non-null.
 */
package ua.com.wl.dlp.domain.interactors

/**
 * Whose promotions a list holds: all of them, one shop's, one offer's or one category's (the source
 * id is then the shop's, the offer's or the category's id).
 */
enum class PromoSource {
    /**
     * ALL gives null for every filter.
     */
    ALL, SHOP, OFFER, CATEGORY;

    /** The shop filter of a request: the source id for a shop's promotions, else none. */
    fun shopId(sourceId: Int?): Int? = if (this == SHOP) sourceId else null

    /** The offer filter of a request: the source id for an offer's promotions, else none. */
    fun offerId(sourceId: Int?): Int? = if (this == OFFER) sourceId else null

    /** The category filter of a request: the source id for a category's promotions, else none. */
    fun categoryId(sourceId: Int?): Int? = if (this == CATEGORY) sourceId else null
}
