/*
 * Holds a shop's cart totals, price and offer count, as a plain value class that Room does not map
 * to a table.
 */
package ua.com.wl.dlp.data.db.entities.shop

data class CartStatus(
    val offersPrice: Float,
    val shopId: Int,
    val offersCount: Int,
) {
    // Hashed in the same field order as toString
    override fun hashCode(): Int {
        // For shopId 2 and offersCount 3 this gives (2 * 31 + 3) * 31 = 2015, plus the price's
        // hash.
        return (shopId * 31 + offersCount) * 31 + offersPrice.hashCode()
    }

    override fun toString(): String {
        return "CartStatus(" +
                "shopId=$shopId, " +
                "offersCount=$offersCount, " +
                "offersPrice=$offersPrice" +
                ")"
    }
}
