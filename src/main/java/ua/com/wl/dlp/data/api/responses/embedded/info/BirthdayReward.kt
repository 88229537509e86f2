/*
 * Carries birthday reward settings that Gson fills from snake_case JSON keys; every field is
 * nullable, so a missing key stays null.
 */
package ua.com.wl.dlp.data.api.responses.embedded.info

import com.google.gson.annotations.SerializedName

data class BirthdayReward(
    @SerializedName("start_days_reward")
    val startDaysReward: Int?,

    @SerializedName("end_days_reward")
    val endDaysReward: Int?,

    @SerializedName("cash_back_percentage")
    val cashBackPercentage: Int?,

    @SerializedName("reward_in_bonuses")
    val rewardInBonuses: Int?
)
