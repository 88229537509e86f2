/*
 * Picks the invite call's text from the business's referral settings, falling back to the plain
 * call.
 */
package ua.com.wl.presentation.screens.referral.invite

import android.content.Context
import io.uployal.tride.R
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.data.store.proto.isBusinessInfoFilled

/**
 * The call to invite friends; with [displayBonusInfo] and saved business info it names the
 * leader's reward of the referral system (bonuses when quantitative, cashback when percentage).
 */
fun inviteText(context: Context, businessInfo: BusinessInfoPrefs?, displayBonusInfo: Boolean): String {
    // Without the flag, or with business info absent or not filled in, only the plain call shows.
    if (!displayBonusInfo || businessInfo == null || !isBusinessInfoFilled(businessInfo)) {
        return context.getString(R.string.INVITE_FRIENDS)
    }
    return when {
        // A quantitative reward of 0 falls through to the plain call rather than naming zero
        // bonuses.
        businessInfo.isQuantitative && businessInfo.refsysLeaderReward > 0 ->
            context.getString(R.string.INVITE_FRIENDS_BONUSES, businessInfo.refsysLeaderReward)
        // An empty cashback text also ends in the plain call.
        businessInfo.isPercentage && businessInfo.refsysLeaderFirstCashBackReward.isNotEmpty() ->
            context.getString(R.string.INVITE_FRIENDS_CASHBACK, businessInfo.refsysLeaderFirstCashBackReward)
        else -> context.getString(R.string.INVITE_FRIENDS)
    }
}
