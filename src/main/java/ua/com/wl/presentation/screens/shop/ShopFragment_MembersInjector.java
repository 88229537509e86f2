package ua.com.wl.presentation.screens.shop;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger marker for ShopFragment; declares no members, so injection changes nothing.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {}
