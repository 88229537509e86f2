/*
 * Turns a caller's Bundle into a SearchOffersFragmentVM. create pulls the application,
 * configurator and four interactors from the delegate's providers and passes them with the Bundle
 * to the view model's constructor.
 */
package ua.com.wl.presentation.screens.offers.search;

import android.app.Application;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SearchOffersFragmentVM_Factory_Impl implements SearchOffersFragmentVM.Factory {
  public final SearchOffersFragmentVM_Factory delegateFactory;

  public SearchOffersFragmentVM_Factory_Impl(SearchOffersFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Builds the view model from the delegate's providers and the caller's arguments.
   */
  @Override
  public ViewModel create(Bundle args) {
    // Values are fetched left to right while the argument list is built. If a later provider
    // throws, the earlier results are dropped and no view model is returned.
    SearchOffersFragmentVM_Factory factory = this.delegateFactory;
    return new SearchOffersFragmentVM(args, (Application) factory.applicationProvider.get(),
        (Configurator) factory.configuratorProvider.get(),
        (OffersInteractor) factory.offersInteractorProvider.get(),
        (ShopsInteractor) factory.shopsInteractorProvider.get(),
        (ConsumerInteractor) factory.consumerInteractorProvider.get(),
        (CartInteractor) factory.cartInteractorProvider.get());
  }
}
