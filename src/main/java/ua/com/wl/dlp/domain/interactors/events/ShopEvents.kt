/*
 * Current shop selection as an event: a shop id, or NoCurrentShopEvent.
 */
package ua.com.wl.dlp.domain.interactors.events

sealed class ShopEvents : Event {

    data class CurrentShopEvent(val shopId: Int): ShopEvents()

    object NoCurrentShopEvent: ShopEvents()

}
