/*
 * Dagger-generated. Keeps one javax.inject Provider per injected constructor dependency of
 * SearchShopFragmentVM, so each dependency is resolved when a view model is built, not when this
 * factory is.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/**
 * The delegate factory of SearchShopFragmentVM: the providers of everything but the screen's
 * arguments, read by SearchShopFragmentVM_Factory_Impl on each create.
 */
@DaggerGenerated
public final class SearchShopFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<Configurator> configuratorProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;
  public final Provider<BusinessDataStore> businessDataStoreProvider;

  /**
   * Only stores the four providers; no dependency is requested here.
   */
  public SearchShopFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<Configurator> configuratorProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<BusinessDataStore> businessDataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
  }
}
