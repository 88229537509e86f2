/*
 * Carries referral reward settings that Gson fills from snake_case JSON keys, with every field
 * nullable. Two Boolean flags sit beside integer rewards for leader, follower and shop follower,
 * while both cash back rewards arrive as strings.
 */
package ua.com.wl.dlp.data.api.responses.embedded.info

import com.google.gson.annotations.SerializedName

data class ReferralSystemRewards(
    @SerializedName("is_quantitative")
    val isQuantitative: Boolean?,

    @SerializedName("is_percentage")
    val isPercentage: Boolean?,

    @SerializedName("refsys_leader_reward")
    val refsysLeaderReward: Int?,

    @SerializedName("refsys_follower_reward")
    val refsysFollowerReward: Int?,

    @SerializedName("refsys_shop_follower_reward")
    val refsysShopFollowerReward: Int?,

    @SerializedName("refsys_leader_first_cash_back_reward")
    val refsysLeaderFirstCashBackReward: String?,

    @SerializedName("refsys_leader_regular_cash_back_reward")
    val refsysLeaderRegularCashBackReward: String?
)
