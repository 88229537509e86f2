package ua.com.wl.dlp.data.db.entities.shop

import androidx.room.Entity

/**
 * One row per offer in a shop's cart; saving the same shopId and offerId pair again targets the
 * existing row.
 */
@Entity(primaryKeys = ["shopId", "offerId"])
data class Cart(
    val shopId: Int,
    val offerId: Int,
    val orderCounter: Int,
    val orderCounterWeight: Float?,
    /** The reservation time the offer came with when it was last counted. */
    val reservationTime: String? = null,
) {
    companion object {}

    override fun toString(): String {
        return "Cart(" +
                "shopId=$shopId, " +
                "offerId=$offerId, " +
                "orderCounter=$orderCounter, " +
                "orderCounterWeight=$orderCounterWeight" +
                ")"
    }
}
