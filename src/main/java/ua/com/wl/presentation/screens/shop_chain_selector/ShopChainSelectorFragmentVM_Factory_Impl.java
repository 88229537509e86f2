/*
 * Supplies ShopChainSelectorFragmentVM instances through the ShopChainSelectorFragmentVM.Factory
 * interface. create pulls the application, configurator, shops interactor, business data store and
 * app preferences from the delegate factory's public providers. It passes them, after the caller's
 * Bundle, to the view model constructor.
 */
package ua.com.wl.presentation.screens.shop_chain_selector;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopChainSelectorFragmentVM_Factory_Impl implements ShopChainSelectorFragmentVM.Factory {
  public final ShopChainSelectorFragmentVM_Factory delegateFactory;

  public ShopChainSelectorFragmentVM_Factory_Impl(ShopChainSelectorFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(Bundle bundle) {
    // Every create call queries all five providers again, so nothing obtained here is kept between
    // calls; the delegate is only read, never changed.
    ShopChainSelectorFragmentVM_Factory factory = this.delegateFactory;
    Application application = (Application) factory.applicationProvider.get();
    Configurator configurator = (Configurator) factory.configuratorProvider.get();
    ShopsInteractor interactor = (ShopsInteractor) factory.shopsInteractorProvider.get();
    BusinessDataStore store = (BusinessDataStore) factory.businessDataStoreProvider.get();
    AppPreferences preferences = (AppPreferences) factory.appPreferencesProvider.get();
    // The Bundle leads the argument list here, while the single-bundle shop view models take the
    // application first.
    return new ShopChainSelectorFragmentVM(bundle, application, configurator, interactor, store, preferences);
  }
}
