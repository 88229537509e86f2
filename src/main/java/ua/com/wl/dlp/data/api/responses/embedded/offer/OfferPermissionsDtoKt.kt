/*
 * Turns the API permissions DTO into the database entity by copying both flags one to one.
 */
package ua.com.wl.dlp.data.api.responses.embedded.offer

import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions

fun OfferPermissionsDto.toOfferPermissions(): OfferPermissions {
    return OfferPermissions(
        isPreOrderAllowed = isPreOrderAllowed,
        isDeliveryAllowed = isDeliveryAllowed
    )
}
