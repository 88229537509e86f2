/*
 * Builds the promotion view model for each call by pulling nine dependencies from the delegate
 * factory's providers and passing them, after the caller's Bundle, to the constructor. The
 * delegate only supplies providers. Every create call runs a fresh get() on each one, so instance
 * sharing depends on the providers' scopes.
 */
package ua.com.wl.presentation.screens.promotion;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class PromotionFragmentVM_Factory_Impl implements PromotionFragmentVM.Factory {
  public final PromotionFragmentVM_Factory delegateFactory;

  public PromotionFragmentVM_Factory_Impl(PromotionFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The providers are read in the same order as the constructor's parameters. If one throws, no
   * view model is built and the providers read before it have already run.
   */
  @Override
  public ViewModel create(Bundle bundle) {
    Application application = delegateFactory.applicationProvider.get();
    AuthInteractor authInteractor = delegateFactory.authInteractorProvider.get();
    CartInteractor cartInteractor = delegateFactory.cartInteractorProvider.get();
    Configurator configurator = delegateFactory.configuratorProvider.get();
    ShopsInteractor shopsInteractor = delegateFactory.shopsInteractorProvider.get();
    OffersInteractor offersInteractor = delegateFactory.offersInteractorProvider.get();
    PromotionsInteractor promotionsInteractor = delegateFactory.promotionsInteractorProvider.get();
    BusinessDataStore businessDataStore = delegateFactory.businessDataStoreProvider.get();
    Analytics analytics = delegateFactory.analyticsProvider.get();
    // The argument order must match the constructor exactly. Since several parameters are
    // interactors of different types, a mismatch would not compile, but reordering same-typed ones
    // would.
    return new PromotionFragmentVM(bundle, application, authInteractor, cartInteractor, configurator,
        shopsInteractor, offersInteractor, promotionsInteractor, businessDataStore, analytics);
  }
}
