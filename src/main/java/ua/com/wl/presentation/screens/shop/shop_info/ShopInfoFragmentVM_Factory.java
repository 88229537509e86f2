/*
 * Stores the three providers that ShopInfoFragmentVM takes from the Dagger graph in public final
 * fields set once by the constructor; the assisted values do not pass through this class.
 */
package ua.com.wl.presentation.screens.shop.shop_info;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/** Holds the providers of ShopInfoFragmentVM's injected arguments (bundle and handle are assisted). */
@DaggerGenerated
public final class ShopInfoFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<Configurator> configuratorProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;

  /**
   * Only stores its arguments; no provider is queried when this object is built.
   */
  public ShopInfoFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<Configurator> configuratorProvider, Provider<ShopsInteractor> shopsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
  }
}
