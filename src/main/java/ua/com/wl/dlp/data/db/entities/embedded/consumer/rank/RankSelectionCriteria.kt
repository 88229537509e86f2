/*
 * Room embeds every constructor field as a column, adding the prefix of the entity that embeds it.
 * Gson fills the same fields from JSON by their SerializedName keys, so one class serves both the
 * stored rank and the received one. Each criterion is a pair of current and required values of
 * matching type. The getters below have no backing fields, so neither Room nor Gson sees them;
 * they only rename the stored pairs for readers, and a criterion missing on either side reads as
 * null.
 */
package ua.com.wl.dlp.data.db.entities.embedded.consumer.rank

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

/**
 * What a rank asks for, each as the consumer's current value and the required one; a criterion
 * that the rank doesn't ask for is null. The API's rank `selection_criteria` use the same keys;
 * the stored rank keeps the next rank's (columns prefixed `next_rank_criteria_` in the rank table).
 * Spent money is text, as the server writes it.
 */
data class RankSelectionCriteria(
    @ColumnInfo(name = "days_registered_current_value") @SerializedName("days_registered_current_value") @JvmField val daysRegisteredCurrentValue: Long?,
    @ColumnInfo(name = "days_registered_required_value") @SerializedName("days_registered_required_value") @JvmField val daysRegisteredRequiredValue: Long?,
    @ColumnInfo(name = "profile_data_filled_current_value") @SerializedName("profile_data_filled_current_value") @JvmField val profileDataFilledCurrentValue: Boolean?,
    @ColumnInfo(name = "profile_data_filled_required_value") @SerializedName("profile_data_filled_required_value") @JvmField val profileDataFilledRequiredValue: Boolean?,
    @ColumnInfo(name = "sharing_count_current_value") @SerializedName("sharing_count_current_value") @JvmField val sharingCountCurrentValue: Long?,
    @ColumnInfo(name = "sharing_count_required_value") @SerializedName("sharing_count_required_value") @JvmField val sharingCountRequiredValue: Long?,
    @ColumnInfo(name = "comments_count_current_value") @SerializedName("comments_count_current_value") @JvmField val commentsCountCurrentValue: Long?,
    @ColumnInfo(name = "comments_count_required_value") @SerializedName("comments_count_required_value") @JvmField val commentsCountRequiredValue: Long?,
    @ColumnInfo(name = "referral_count_current_value") @SerializedName("referral_count_current_value") @JvmField val referralCountCurrentValue: Int?,
    @ColumnInfo(name = "referral_count_required_value") @SerializedName("referral_count_required_value") @JvmField val referralCountRequiredValue: Int?,
    @ColumnInfo(name = "payments_count_current_value") @SerializedName("payments_count_current_value") @JvmField val paymentsCountCurrentValue: Long?,
    @ColumnInfo(name = "payments_count_required_value") @SerializedName("payments_count_required_value") @JvmField val paymentsCountRequiredValue: Long?,
    @ColumnInfo(name = "spent_money_current_value") @SerializedName("spent_money_current_value") @JvmField val spentMoneyCurrentValue: String?,
    @ColumnInfo(name = "spent_money_required_value") @SerializedName("spent_money_required_value") @JvmField val spentMoneyRequiredValue: String?,
    @ColumnInfo(name = "spent_bonuses_current_value") @SerializedName("spent_bonuses_current_value") @JvmField val spentBonusesCurrentValue: Long?,
    @ColumnInfo(name = "spent_bonuses_required_value") @SerializedName("spent_bonuses_required_value") @JvmField val spentBonusesRequiredValue: Long?,
    @ColumnInfo(name = "collected_bonuses_current_value") @SerializedName("collected_bonuses_current_value") @JvmField val collectedBonusesCurrentValue: Long?,
    @ColumnInfo(name = "collected_bonuses_required_value") @SerializedName("collected_bonuses_required_value") @JvmField val collectedBonusesRequiredValue: Long?,
    @ColumnInfo(name = "collected_cash_back_current_value") @SerializedName("collected_cash_back_current_value") @JvmField val collectedCashBackCurrentValue: Long?,
    @ColumnInfo(name = "collected_cash_back_required_value") @SerializedName("collected_cash_back_required_value") @JvmField val collectedCashBackRequiredValue: Long?,
) {
    // The names that the home screen's rank block (UserBlock) reads, over the stored criteria;
    // it also reads a visits count, which no stored criterion holds.
    /** No stored criterion counts visits, so this one takes no part in the progress. */
    val currentVisitsCount: Long? get() = null
    // Always null too, with no column behind it.
    val requiredVisitsCount: Long? get() = null
    // Purchase amounts stay text, so compare them only after parsing: as strings, "250.00" sorts
    // after "1000".
    val currentPurchasesAmount: String? get() = spentMoneyCurrentValue
    val requiredPurchasesAmount: String? get() = spentMoneyRequiredValue
    // Purchases are counted by the payments pair, and its Long values pass through unchanged.
    val currentPurchasesCount: Long? get() = paymentsCountCurrentValue
    val requiredPurchasesCount: Long? get() = paymentsCountRequiredValue
    // Invited friends are the referral counts, the only pair held as Int rather than Long.
    val currentInvitedFriends: Int? get() = referralCountCurrentValue
    val requiredInvitedFriends: Int? get() = referralCountRequiredValue
    // Reviews are read from the comments pair, not from any separate review column.
    val currentReviewsCount: Long? get() = commentsCountCurrentValue
    val requiredReviewsCount: Long? get() = commentsCountRequiredValue
    // Bonuses earned are the collected bonuses; the collected cash back pair has no alias here.
    val currentBonusesEarned: Long? get() = collectedBonusesCurrentValue
    val requiredBonusesEarned: Long? get() = collectedBonusesRequiredValue
    // Bonuses spent come from the spent bonuses pair, which is separate from spent money, stored
    // as text.
    val currentBonusesSpent: Long? get() = spentBonusesCurrentValue
    val requiredBonusesSpent: Long? get() = spentBonusesRequiredValue
    // Profile filling is a yes/no pair rather than a count, so there is no partial progress
    // between the two values.
    val isProfileFilled: Boolean? get() = profileDataFilledCurrentValue
    val isProfileFillingRequired: Boolean? get() = profileDataFilledRequiredValue
    // toInt narrows the Long, so 365L gives 365, and the safe call keeps a null day count null
    // instead of failing.
    val currentDaysInProgram: Int? get() = daysRegisteredCurrentValue?.toInt()
    // Narrowed the same way as the current days, so both sides of the pair are Int.
    val requiredDaysInProgram: Int? get() = daysRegisteredRequiredValue?.toInt()
}
