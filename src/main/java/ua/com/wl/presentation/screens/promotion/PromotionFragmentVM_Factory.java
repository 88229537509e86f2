/*
 * Holds one provider for each injected constructor parameter of the promotion screen's view model,
 * in the constructor's order. The factory implementation combines them with the screen's bundle,
 * the one value not provided here, each time it creates a view model. Nothing in this class calls
 * the providers; it only stores them, and it is the only place the implementation finds them.
 */
package ua.com.wl.presentation.screens.promotion;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/** The providers that PromotionFragmentVM_Factory_Impl makes the view model from. */
@DaggerGenerated
public final class PromotionFragmentVM_Factory {
  /**
   * Like the fields below, it is kept exactly as the constructor received it, for the factory
   * implementation to read.
   */
  public final Provider<Application> applicationProvider;
  public final Provider<AuthInteractor> authInteractorProvider;
  public final Provider<CartInteractor> cartInteractorProvider;
  public final Provider<Configurator> configuratorProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;
  public final Provider<OffersInteractor> offersInteractorProvider;
  public final Provider<PromotionsInteractor> promotionsInteractorProvider;
  public final Provider<BusinessDataStore> businessDataStoreProvider;
  public final Provider<Analytics> analyticsProvider;

  /**
   * The parameters follow the view model's constructor after its assisted bundle. A dependency
   * added there therefore means one more provider here, in the same position.
   */
  public PromotionFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<Configurator> configuratorProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<OffersInteractor> offersInteractorProvider,
      Provider<PromotionsInteractor> promotionsInteractorProvider,
      Provider<BusinessDataStore> businessDataStoreProvider,
      Provider<Analytics> analyticsProvider) {
    // Plain assignments with no checks, so a null provider is stored as it is.
    this.applicationProvider = applicationProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.cartInteractorProvider = cartInteractorProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.offersInteractorProvider = offersInteractorProvider;
    this.promotionsInteractorProvider = promotionsInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }
}
