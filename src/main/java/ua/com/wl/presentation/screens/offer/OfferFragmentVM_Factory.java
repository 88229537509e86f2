/*
 * Bundles the providers of the nine dependencies of the offer screen's view model, so the view
 * model can be built later, when the screen asks for it. The constructor takes the providers in
 * one fixed order and only stores them, each in a public final field named after it. Nothing is
 * resolved here, so no interactor, store or analytics instance is created until a reader calls
 * get() on a field.
 */
package ua.com.wl.presentation.screens.offer;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/** The providers that OfferFragmentVM_Factory_Impl makes the view model from. */
@DaggerGenerated
public final class OfferFragmentVM_Factory {
  /**
   * Set once in the constructor and never replaced; a null passed in is stored as is and would
   * only fail when its field is read and used.
   */
  public final Provider<Application> applicationProvider;
  public final Provider<AuthInteractor> authInteractorProvider;
  public final Provider<CartInteractor> cartInteractorProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;
  public final Provider<OffersInteractor> offersInteractorProvider;
  public final Provider<ConsumerInteractor> consumerInteractorProvider;
  public final Provider<BusinessDataStore> businessDataStoreProvider;
  public final Provider<Analytics> analyticsProvider;
  public final Provider<Configurator> configuratorProvider;

  public OfferFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<OffersInteractor> offersInteractorProvider,
      Provider<ConsumerInteractor> consumerInteractorProvider,
      Provider<BusinessDataStore> businessDataStoreProvider, Provider<Analytics> analyticsProvider,
      Provider<Configurator> configuratorProvider) {
    // Plain assignments with no checks and no get() calls, so making this factory costs nothing
    // beyond holding the nine references.
    this.applicationProvider = applicationProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.cartInteractorProvider = cartInteractorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.offersInteractorProvider = offersInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.configuratorProvider = configuratorProvider;
  }
}
