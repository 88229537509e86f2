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
}
