package ua.com.wl.presentation.screens.shop_chain_selector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger marker for ShopChainSelectorFragment; declares no members, so injection changes nothing.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopChainSelectorFragment_MembersInjector implements MembersInjector<ShopChainSelectorFragment> {}
