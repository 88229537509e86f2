/*
 * Stores the four providers ChainInfoFragmentVM's constructor needs besides the assisted bundle
 * and SavedStateHandle: Application, Configurator, ShopsInteractor and BusinessDataStore. The
 * constructor only assigns them to public final fields, and nothing here calls get on them.
 */
package ua.com.wl.presentation.screens.chain.chain_info;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/** Holds the providers of ChainInfoFragmentVM's injected arguments (bundle and handle are assisted). */
@DaggerGenerated
public final class ChainInfoFragmentVM_Factory {
  public final Provider<Application> application;
  public final Provider<Configurator> configurator;
  public final Provider<ShopsInteractor> shopsInteractor;
  public final Provider<BusinessDataStore> businessDataStore;

  public ChainInfoFragmentVM_Factory(Provider<Application> application,
      Provider<Configurator> configurator, Provider<ShopsInteractor> shopsInteractor,
      Provider<BusinessDataStore> businessDataStore) {
    this.application = application;
    this.configurator = configurator;
    this.shopsInteractor = shopsInteractor;
    this.businessDataStore = businessDataStore;
  }
}
