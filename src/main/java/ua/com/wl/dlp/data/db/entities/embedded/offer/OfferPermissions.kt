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
}
