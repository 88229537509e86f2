/*
 * Room entity linking a shop to a city and, optionally, a chain, with flags for a pending shop and
 * for the current shop or chain.
 */
package ua.com.wl.dlp.data.db.entities.shop

import androidx.room.Entity

/**
 * The key is the pair, so a shop has one row per city, and the same shopId with another cityId is
 * a separate row.
 */
@Entity(
    primaryKeys = ["shopId", "cityId"]
)
data class ShopChain(
    val shopId: Int,
    val cityId: Int,
    val chainId: Int?,
    val isPendingShop: Boolean,
    val isCurrentShop: Boolean = false,
    val isCurrentChain: Boolean? = null,
) {
    companion object {}

    override fun toString(): String {
        return "ShopChain(" +
                "shopId=$shopId, " +
                "cityId=$cityId, " +
                "chainId=$chainId, " +
                "isPendingShop=$isPendingShop, " +
                "isCurrentShop=$isCurrentShop, " +
                "isCurrentChain=$isCurrentChain" +
                ")"
    }
}
