package ua.com.wl.presentation.screens.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartFragmentVM_Factory implements Factory<CartFragmentVM> {
    /**
     * Every call throws a NullPointerException, because throw null raises that exception; this
     * factory never yields a CartFragmentVM.
     */
    @Override
    public final Object get() {
        throw null;
    }
}
