/*
 * Stores six typed providers that SearchOffersFragmentVM_Factory_Impl reads when it builds a
 * SearchOffersFragmentVM. The class has no methods of its own and only keeps references, so
 * constructing it resolves no dependency.
 */
package ua.com.wl.presentation.screens.offers.search;

import android.app.Application;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds the providers of SearchOffersFragmentVM's injected arguments (the bundle is assisted).
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchOffersFragmentVM_Factory {
  // The fields are public so the Impl can read them straight off this object, and final so none
  // can be swapped after construction.
  public final Provider<Application> applicationProvider;
  public final Provider<Configurator> configuratorProvider;
  public final Provider<OffersInteractor> offersInteractorProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;
  public final Provider<ConsumerInteractor> consumerInteractorProvider;
  public final Provider<CartInteractor> cartInteractorProvider;

  // Parameters arrive in the order application, configurator, offers, shops, consumer, cart, which
  // is the order the Impl passes the values to the view model. A null provider is stored without a
  // check and fails only when create calls get on it.
  public SearchOffersFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<Configurator> configuratorProvider, Provider<OffersInteractor> offersInteractorProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<ConsumerInteractor> consumerInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.offersInteractorProvider = offersInteractorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.cartInteractorProvider = cartInteractorProvider;
  }
}
