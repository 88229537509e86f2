package ua.com.wl.dlp.data.api.responses.consumer.info

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.info.BirthdayReward
import ua.com.wl.dlp.data.api.responses.embedded.info.ReferralSystemRewards

/**
 * The business that runs the loyalty programme: its contacts, what the app offers
 * ([permissions]), and the referral and birthday rewards. An absent id stays 0.
 */
data class BusinessInfoResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("website")
    val website: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("shop_chain_id")
    val shopChainId: Int?,
    @SerializedName("permissions")
    val permissions: BusinessInfoPermissions?,
    @SerializedName("referral_system_rewards")
    val referralSystemRewards: ReferralSystemRewards?,
    @SerializedName("birthday_reward")
    val birthdayReward: BirthdayReward?,
)
