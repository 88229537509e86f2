/*
 * Holds the providers for the three Dagger-supplied arguments of
 * ShopRewardRegularBottomSheetDialogVM, in public final fields fixed by the constructor and read
 * by whatever builds the view model.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_regular;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/** Holds the providers of ShopRewardRegularBottomSheetDialogVM's injected arguments (the bundle is assisted). */
@DaggerGenerated
public final class ShopRewardRegularBottomSheetDialogVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<Configurator> configuratorProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;

  /**
   * The constructor only stores; it makes no get call, so nothing is resolved when this object is
   * built.
   */
  public ShopRewardRegularBottomSheetDialogVM_Factory(Provider<Application> applicationProvider,
      Provider<Configurator> configuratorProvider, Provider<ShopsInteractor> shopsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
  }
}
