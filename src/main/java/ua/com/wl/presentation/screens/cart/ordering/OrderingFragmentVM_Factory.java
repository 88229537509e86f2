package ua.com.wl.presentation.screens.cart.ordering;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no providers or methods, so it can build no view model; the paired Impl class does not use
 * it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderingFragmentVM_Factory {
}
