/*
 * Implements OfferFragmentVM.Factory. Each create call takes the caller's Bundle and pulls nine
 * dependencies from the delegate's providers: the application, five interactors, the business data
 * store, analytics and the configurator. It then constructs an OfferFragmentVM from the Bundle and
 * these values.
 */
package ua.com.wl.presentation.screens.offer;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class OfferFragmentVM_Factory_Impl implements OfferFragmentVM.Factory {
  public final OfferFragmentVM_Factory delegateFactory;

  public OfferFragmentVM_Factory_Impl(OfferFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(Bundle args) {
    OfferFragmentVM_Factory factory = this.delegateFactory;
    // Providers are read one after another. If any get throws, the values already fetched are
    // discarded and no view model is made.
    Application application = (Application) factory.applicationProvider.get();
    AuthInteractor authInteractor = (AuthInteractor) factory.authInteractorProvider.get();
    CartInteractor cartInteractor = (CartInteractor) factory.cartInteractorProvider.get();
    ShopsInteractor shopsInteractor = (ShopsInteractor) factory.shopsInteractorProvider.get();
    OffersInteractor offersInteractor = (OffersInteractor) factory.offersInteractorProvider.get();
    ConsumerInteractor consumerInteractor = (ConsumerInteractor) factory.consumerInteractorProvider.get();
    BusinessDataStore businessDataStore = (BusinessDataStore) factory.businessDataStoreProvider.get();
    Analytics analytics = (Analytics) factory.analyticsProvider.get();
    Configurator configurator = (Configurator) factory.configuratorProvider.get();
    // The Bundle goes first and the nine fetched values follow in the order they were read,
    // matching the constructor's parameter list.
    return new OfferFragmentVM(args, application, authInteractor, cartInteractor, shopsInteractor,
        offersInteractor, consumerInteractor, businessDataStore, analytics, configurator);
  }
}
