/*
 * Builds a SearchShopFragmentVM for a given Bundle. It takes each dependency from the providers
 * held in one shared SearchShopFragmentVM_Factory and passes them, with the bundle, to the view
 * model's constructor.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class SearchShopFragmentVM_Factory_Impl implements SearchShopFragmentVM.Factory {
  public final SearchShopFragmentVM_Factory delegateFactory;

  public SearchShopFragmentVM_Factory_Impl(SearchShopFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Every call asks each provider again, so instance sharing depends on how those providers are
   * scoped. The argument order must match the constructor: bundle, application, configurator,
   * interactor, store.
   */
  @Override
  public final ViewModel create(Bundle bundle) {
    SearchShopFragmentVM_Factory factory = this.delegateFactory;
    Application application = (Application) factory.applicationProvider.get();
    Configurator configurator = (Configurator) factory.configuratorProvider.get();
    ShopsInteractor interactor = (ShopsInteractor) factory.shopsInteractorProvider.get();
    BusinessDataStore store = (BusinessDataStore) factory.businessDataStoreProvider.get();
    return new SearchShopFragmentVM(bundle, application, configurator, interactor, store);
  }
}
