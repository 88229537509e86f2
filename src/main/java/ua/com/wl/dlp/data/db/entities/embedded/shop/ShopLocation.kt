package ua.com.wl.dlp.data.db.entities.embedded.shop

/**
 * A shop's coordinates as the server sends them (`lat`, `lng`), kept as text; stored in the shops
 * table's `location_lat` and `location_lng` columns.
 */
data class ShopLocation(
    val latitude: String?,
    val longitude: String?
)
