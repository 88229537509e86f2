/*
 * Holds one provider for each argument of ShopChainSelectorFragmentVM except extras, in public
 * final fields set once by the constructor. The fields follow the constructor's order after
 * extras: application, configurator, shopsInteractor, businessDataStore, appPreferences.
 */
package ua.com.wl.presentation.screens.shop_chain_selector;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/**
 * The delegate factory of ShopChainSelectorFragmentVM: the providers of everything but the
 * screen's arguments, read by ShopChainSelectorFragmentVM_Factory_Impl on each create.
 */
@DaggerGenerated
public final class ShopChainSelectorFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<Configurator> configuratorProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;
  /**
   * The view model takes these two as plain constructor parameters, not as stored properties.
   */
  public final Provider<BusinessDataStore> businessDataStoreProvider;
  public final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Only stores; no provider is queried here, so building this object resolves none of the five
   * dependencies.
   */
  public ShopChainSelectorFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<Configurator> configuratorProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<BusinessDataStore> businessDataStoreProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }
}
