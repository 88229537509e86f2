package ua.com.wl.dlp.data.db.entities.embedded.consumer.rank

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

/**
 * What a rank gives the consumer (columns prefixed `permissions_` in the rank table; the API's rank
 * `permissions` use the same keys).
 */
data class RankPermissions(
    @ColumnInfo(name = "cash_back_percentage") @SerializedName("cash_back_percentage") @JvmField val cashBackPercentage: Int?,
    @ColumnInfo(name = "is_booking_allowed") @SerializedName("is_booking_allowed") @JvmField val isBookingAllowed: Boolean?,
    @ColumnInfo(name = "is_pre_order_allowed") @SerializedName("is_pre_order_allowed") @JvmField val isPreOrderAllowed: Boolean?,
    @ColumnInfo(name = "is_offer_view_allowed") @SerializedName("is_offer_view_allowed") @JvmField val isOfferViewAllowed: Boolean?,
    @ColumnInfo(name = "is_offer_sharing_allowed") @SerializedName("is_offer_sharing_allowed") @JvmField val isOfferSharingAllowed: Boolean?,
    @ColumnInfo(name = "is_article_sharing_allowed") @SerializedName("is_article_sharing_allowed") @JvmField val isArticleSharingAllowed: Boolean?,
    @ColumnInfo(name = "reward_amount_in_bonuses") @SerializedName("reward_amount_in_bonuses") @JvmField val rewardAmountInBonuses: Int?,
) {
    /** The rank lets the consumer pre-order (the lists' card counter). */
    val orderingEnabled: Boolean?
        get() = isPreOrderAllowed
}
