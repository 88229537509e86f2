package ua.com.wl.dlp.data.db.entities.embedded.offer

/**
 * Both flags are nullable, so null is a third state distinct from false.
 */
data class OfferPermissions(
    val isPreOrderAllowed: Boolean?,
    val isDeliveryAllowed: Boolean?
) {
    /** The offer may be pre-ordered (the lists' card counter). */
    val orderAllowed: Boolean?
        get() = isPreOrderAllowed

    /** Neither pre-order nor delivery: the offer is sold in the shop only. */
    val restricted: Boolean?
        get() = isPreOrderAllowed != true && isDeliveryAllowed != true

    /** The offer may still be pre-ordered (the cart's row marks it otherwise). */
    val isAvailable: Boolean?
        get() = isPreOrderAllowed

    /** Its pieces in the cart may change: it is pre-ordered or delivered. */
    val canChangeQuantity: Boolean?
        get() = restricted?.not()
}
