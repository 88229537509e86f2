/*
 * Defines the closed set of user actions the shop-chain selector screen can emit as UiEvent
 * subtypes; parameterless actions are singleton objects, while actions targeting a chain or shop
 * carry its integer id.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.ui_event

import ua.com.wl.presentation.screens.UiEvent

sealed class ShopChainUiEvent : UiEvent() {

    object SelectCity : ShopChainUiEvent()

    object SearchShop : ShopChainUiEvent()

    data class SelectChain(val chainId: Int) : ShopChainUiEvent()

    data class SelectShop(val shopId: Int) : ShopChainUiEvent()

    data class ShopInfo(val shopId: Int) : ShopChainUiEvent()

    data class ChainInfo(val chainId: Int) : ShopChainUiEvent()

    data class ShopMap(val shopId: Int) : ShopChainUiEvent()

    object GoHome : ShopChainUiEvent()
}
