/*
 * Holds four nullable shop fields, and builds equality, hashing and the text form from those same
 * four fields, so two shops with matching fields behave as the same key in sets and maps.
 */
package ua.com.wl.dlp.data.db.entities.embedded.orders.order

class OrderShop(
    val shopId: Int?,
    val shopName: String?,
    val shopAddress: String?,
    val thumbLogoUrl: String?
) {
    /**
     * A null field adds 0 through Kotlin's nullable hashCode, so a shop with all fields null
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = shopId.hashCode()
        result = 31 * result + shopName.hashCode()
        result = 31 * result + shopAddress.hashCode()
        result = 31 * result + thumbLogoUrl.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderShop) return false

        if (shopId != other.shopId) return false
        if (shopName != other.shopName) return false
        if (shopAddress != other.shopAddress) return false
        if (thumbLogoUrl != other.thumbLogoUrl) return false

        return true
    }

    override fun toString(): String {
        return "OrderShop(id=$shopId, name=$shopName, address=$shopAddress, thumbLogoUrl=$thumbLogoUrl)"
    }
}
