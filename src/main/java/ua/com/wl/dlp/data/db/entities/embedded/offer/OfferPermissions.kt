package ua.com.wl.dlp.data.db.entities.embedded.offer

/**
 * Both flags are nullable, so null is a third state distinct from false.
 */
data class OfferPermissions(
    val isPreOrderAllowed: Boolean?,
    val isDeliveryAllowed: Boolean?
)
