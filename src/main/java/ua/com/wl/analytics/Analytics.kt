package ua.com.wl.analytics

/**
 * Only the cart events and virtual currency accept a null name.
 */
interface Analytics {
    fun logEarnVirtualCurrency(virtualCurrencyName: String?)

    fun logTutorialComplete()

    fun logSelectContent(id: Int, name: String)

    fun logViewItemList()

    fun logViewPromotion(id: Int, name: String)

    fun logTutorialBegin()

    fun logAddToCart(id: Int, name: String?)

    fun logSignUp()

    fun logLogin()

    fun logViewItem(id: Int, name: String)

    fun logRemoveFromCart(id: Int, name: String?)

    /** An offer's screen was opened. */
    fun logOfferView(id: Int, name: String?)

    /** Bonuses were collected for viewing the offer named [name]. */
    fun logBonusesCollected(name: String)

    /** An offer was put in the pre-order (the cart). */
    fun logPreOrderAdded(id: Int, name: String)

    /** An offer was taken out of the pre-order (the cart). */
    fun logPreOrderRemoved(id: Int, name: String)
}
