package ua.com.wl.presentation.screens.shop_chain_selector

import ua.com.wl.archetype.core.android.view.fragment.BaseFragment

/**
 * The screen where the consumer picks a shop chain and shop; its content comes with a later step.
 */
class ShopChainSelectorFragment : BaseFragment()
