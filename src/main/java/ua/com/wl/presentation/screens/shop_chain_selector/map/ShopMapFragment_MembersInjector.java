package ua.com.wl.presentation.screens.shop_chain_selector.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger marker for ShopMapFragment; declares no members, so injection changes nothing.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopMapFragment_MembersInjector implements MembersInjector<ShopMapFragment> {}
