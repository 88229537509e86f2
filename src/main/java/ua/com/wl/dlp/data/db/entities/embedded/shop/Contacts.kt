package ua.com.wl.dlp.data.db.entities.embedded.shop

import androidx.room.Ignore

/**
 * A shop's or chain's phone and pages; stored in the `contact_`-prefixed columns. The email comes
 * with a shop's details and is not stored.
 */
data class Contacts(
    val phone: String?,
    val homePageUrl: String?,
    val facebookPageUrl: String?,
    val instagramPageUrl: String?,
    @Ignore val email: String? = null
) {
    /** The home page, as the shop info names it. */
    val site: String? get() = homePageUrl

    /** The Instagram page, as the shop info names it. */
    val instagram: String? get() = instagramPageUrl
}
