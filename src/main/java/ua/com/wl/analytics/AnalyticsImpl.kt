/*
 * Implements Analytics by sending each call as a Firebase Analytics event through the single
 * instance held in firebaseAnalytics. Methods that take item or promotion data put it in a Bundle
 * as strings, with the Int id turned into text. Methods without data log with null parameters. The
 * four offer and pre-order methods forward to the item, virtual-currency and cart methods, so they
 * produce the same events.
 */
package ua.com.wl.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class AnalyticsImpl: Analytics {
    private val firebaseAnalytics = Firebase.analytics

    override fun logEarnVirtualCurrency(virtualCurrencyName: String?) {
        val params = Bundle().apply{
            putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, virtualCurrencyName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, params)
    }

    override fun logTutorialComplete() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, null)
    }

    override fun logSelectContent(id: Int, name: String) {
        val params = Bundle().apply{
            // ITEM_ID is stored as a string, so id 42 is sent as "42", not as a number.
            putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun logViewItemList() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, null)
    }

    override fun logViewPromotion(id: Int, name: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.PROMOTION_ID, id.toString())
            putString(FirebaseAnalytics.Param.PROMOTION_NAME, name)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, params)
    }

    override fun logTutorialBegin() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, null)
    }

    override fun logAddToCart(id: Int, name: String?) {
        val params = Bundle().apply{
            putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
            // name may be null here, and putString accepts a null value for ITEM_NAME.
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
    }

    override fun logSignUp() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, null)
    }

    override fun logLogin() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, null)
    }

    override fun logViewItem(id: Int, name: String) {
        val params = Bundle().apply{
            putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    override fun logRemoveFromCart(id: Int, name: String?) {
        val params = Bundle().apply{
            putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, params)
    }

    /**
     * orEmpty turns a null name into the empty string, because logViewItem takes a non-null name.
     * An offer view is then recorded as a VIEW_ITEM event.
     */
    override fun logOfferView(id: Int, name: String?) = logViewItem(id, name.orEmpty())

    /**
     * The offer name becomes the virtual currency name of an EARN_VIRTUAL_CURRENCY event.
     */
    override fun logBonusesCollected(name: String) = logEarnVirtualCurrency(name)

    /**
     * The logged data is the same as for a direct logAddToCart call with these arguments.
     */
    override fun logPreOrderAdded(id: Int, name: String) = logAddToCart(id, name)

    /**
     * Recorded as REMOVE_FROM_CART, just like a direct logRemoveFromCart call.
     */
    override fun logPreOrderRemoved(id: Int, name: String) = logRemoveFromCart(id, name)
}
