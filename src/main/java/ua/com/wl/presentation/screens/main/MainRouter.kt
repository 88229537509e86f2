/*
 * Maps a push's type, and for notification pushes also its click action, to a navigation action
 * and to the extras that carry its ids. It then waits for the activity's nav controller and
 * navigates once. Unknown types, and notification pushes of any other category, are dropped
 * without navigating.
 */
package ua.com.wl.presentation.screens.main

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.getIdOrNull

/**
 * Opens the screen a push points to, from the tab MainActivity selected for it.
 */
object MainRouter {

    /**
     * Navigates with the first nav controller [navControllerLiveData] gives to [owner]. The push's
     * ids go on as the screen's arguments; a push type without a screen of its own only selects the
     * tab.
     */
    fun route(
        owner: LifecycleOwner,
        navControllerLiveData: LiveData<NavController>,
        pushType: String?,
        clickAction: String?,
        extras: Bundle
    ) {
        val (actionId, idKeys) = actionOf(pushType, clickAction) ?: return
        // Keys for which getIdOrNull gives null are left out of the arguments instead of failing.
        // For example, a show_offer push with only offer_id passes just that id.
        val arguments = bundleOf(*idKeys.mapNotNull { key -> extras.getIdOrNull(key)?.let { key to it } }.toTypedArray())
        // The observer removes itself on its first value, so a later change of controller does not
        // navigate again. LiveData hands over a value it already holds once the owner is started.
        navControllerLiveData.observe(owner, object : Observer<NavController> {
            override fun onChanged(value: NavController) {
                navControllerLiveData.removeObserver(this)
                value.navigate(actionId, arguments)
            }
        })
    }

    /** The action that opens the push's screen and the extras that carry its ids. */
    private fun actionOf(pushType: String?, clickAction: String?): Pair<Int, List<String>>? =
        when (pushType) {
            "show_charity" -> R.id.socialProjectDetail to listOf("charity_id")
            "show_shop" -> R.id.shop to listOf("shop_id")
            "show_news_item" -> R.id.article to listOf("news_item_id")
            "new_order" -> R.id.rateOrder to listOf("rate_id")
            "show_coupon" -> R.id.coupon to listOf("coupon_id")
            "show_offer" -> R.id.offer to listOf("offer_id", "shop_id")
            "show_promotion" -> R.id.promotion to listOf("promotion_id", "shop_id")
            "rank_reached" -> R.id.ranks to emptyList()
            "show_notification" ->
                if (clickAction == "NOTIFICATIONS_CATEGORY") R.id.action_global_notifications_history to emptyList() else null
            else -> null
        }
}
