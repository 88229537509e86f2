/*
 * Stores the three providers in public final fields, set once by the constructor, so the code that
 * builds ShopHappyHoursBottomSheetDialogVM can pull its Application, Configurator and
 * ShopsInteractor from them.
 */
package ua.com.wl.presentation.screens.shop.shop_happy_hours;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/** Holds the providers of ShopHappyHoursBottomSheetDialogVM's injected arguments (the bundle is assisted). */
@DaggerGenerated
public final class ShopHappyHoursBottomSheetDialogVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<Configurator> configuratorProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;

  /**
   * Only stores its arguments; no get call happens here, so building this object resolves none of
   * the dependencies.
   */
  public ShopHappyHoursBottomSheetDialogVM_Factory(Provider<Application> applicationProvider,
      Provider<Configurator> configuratorProvider, Provider<ShopsInteractor> shopsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
  }
}
