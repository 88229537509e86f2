/*
 * injectMembers has an empty body, so injecting a CartFragment sets no fields and reads no
 * providers.
 */
package ua.com.wl.presentation.screens.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
    @Override
    public void injectMembers(CartFragment instance) {
    }
}
