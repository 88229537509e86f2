/*
 * Keeps the providers for the injected arguments of ShopFragmentVM, one field each, for the code
 * that builds the view model together with its bundle.
 */
package ua.com.wl.presentation.screens.shop;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/** Holds the providers of ShopFragmentVM's injected arguments (the bundle is assisted). */
@DaggerGenerated
public final class ShopFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;
  public final Provider<Configurator> configuratorProvider;

  /**
   * The providers are stored as given and none is called here, so no value is fetched at this
   * point.
   */
  public ShopFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<ShopsInteractor> shopsInteractorProvider, Provider<Configurator> configuratorProvider) {
    this.applicationProvider = applicationProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.configuratorProvider = configuratorProvider;
  }
}
