/*
 * Makes a CartFragmentVM from three providers: one for the Application and one each for the cart
 * and shops interactors. It implements Dagger's Factory, so get alone yields a complete view model
 * with no arguments from the caller.
 */
package ua.com.wl.presentation.screens.cart;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartFragmentVM_Factory implements Factory<CartFragmentVM> {
    private final Provider<Application> applicationProvider;
    private final Provider<CartInteractor> cartInteractorProvider;
    private final Provider<ShopsInteractor> shopsInteractorProvider;

    /**
     * The providers are kept unresolved; nothing is fetched until get runs.
     */
    public CartFragmentVM_Factory(Provider<Application> applicationProvider,
            Provider<CartInteractor> cartInteractorProvider,
            Provider<ShopsInteractor> shopsInteractorProvider) {
        this.applicationProvider = applicationProvider;
        this.cartInteractorProvider = cartInteractorProvider;
        this.shopsInteractorProvider = shopsInteractorProvider;
    }

    /**
     * A new CartFragmentVM over the application, the cart and the shops.
     */
    @Override
    public final CartFragmentVM get() {
        // Each call fetches all three providers again and builds a new view model, so two calls
        // give two instances. Arguments go in the constructor's order: application, cart, shops.
        return new CartFragmentVM(applicationProvider.get(), cartInteractorProvider.get(),
            shopsInteractorProvider.get());
    }
}
