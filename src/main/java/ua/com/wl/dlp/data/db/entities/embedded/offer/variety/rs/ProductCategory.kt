package ua.com.wl.dlp.data.db.entities.embedded.offer.variety.rs

/** The category of an offer variant's product, under its parent category. */
data class ProductCategory(
    val id: Int,
    val parentId: Int?,
    val name: String?
)
