package ua.com.wl.presentation.screens.shop_chain_selector.map;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/**
 * Implements ShopMapFragmentVM.Factory over the provider-holding ShopMapFragmentVM_Factory. create
 * reads the application, configurator, shops interactor, consumer interactor and business data
 * store from it, then builds a new view model with the caller's Bundle first.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopMapFragmentVM_Factory_Impl implements ShopMapFragmentVM.Factory {
  public final ShopMapFragmentVM_Factory delegateFactory;

  public ShopMapFragmentVM_Factory_Impl(ShopMapFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(Bundle bundle) {
    ShopMapFragmentVM_Factory factory = this.delegateFactory;
    Application application = (Application) factory.applicationProvider.get();
    Configurator configurator = (Configurator) factory.configuratorProvider.get();
    ShopsInteractor shopsInteractor = (ShopsInteractor) factory.shopsInteractorProvider.get();
    ConsumerInteractor consumerInteractor = (ConsumerInteractor) factory.consumerInteractorProvider.get();
    BusinessDataStore store = (BusinessDataStore) factory.businessDataStoreProvider.get();
    // This is the only view model factory here that also needs a ConsumerInteractor; the two
    // interactors share an interface-free local naming, so keep their argument positions in step
    // with the constructor.
    return new ShopMapFragmentVM(bundle, application, configurator, shopsInteractor, consumerInteractor, store);
  }
}
