/*
 * Holds the five providers that ShopMapFragmentVM_Factory_Impl reads when it builds a
 * ShopMapFragmentVM. It has no creation method of its own; the providers are public final fields
 * so the Impl can call get on each one directly at create time.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopMapFragmentVM_Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<ShopsInteractor> shopsInteractorProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  public final Provider<BusinessDataStore> businessDataStoreProvider;

  // The application provider arrives as a raw InstanceFactory, so storing it in the typed field is
  // an unchecked conversion, which the suppressed unchecked and rawtypes warnings cover; the other
  // four arrive already typed.
  public ShopMapFragmentVM_Factory(InstanceFactory applicationProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<ShopsInteractor> shopsInteractorProvider,
      dagger.internal.Provider<ConsumerInteractor> consumerInteractorProvider,
      dagger.internal.Provider<BusinessDataStore> businessDataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
  }
}
