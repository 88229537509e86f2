/*
 * Names each source of offer lists and turns a single source id into the shop filter or the chain
 * filter, so at most one of the two is ever non-null.
 */
package ua.com.wl.dlp.domain.interactors

/**
 * Where a list of offers comes from: the business's own (UP) or its partners' offers, all of them,
 * the consumer's favourites, or one shop's or chain's offers (the source id is then the shop's or
 * the chain's id).
 */
enum class OffersSource {
    /**
     * UP, PARTNER, ALL and FAVOURITES take no source id: both filters give null for them.
     */
    UP, PARTNER, ALL, FAVOURITES, SHOP, CHAIN;

    /** The shop filter of a request: the source id for a shop's offers, else none. */
    fun shopId(sourceId: Int?): Int? = if (this == SHOP) sourceId else null

    /** The chain filter of a request: the source id for a chain's offers, else none. */
    fun chainId(sourceId: Int?): Int? = if (this == CHAIN) sourceId else null
}
