/*
 * Implements ShopRewardRegularBottomSheetDialogVM.Factory over a provider-holding delegate. create
 * reads the shops interactor, configurator and application from it, then builds a new view model
 * from those and the caller's Bundle.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_regular;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopRewardRegularBottomSheetDialogVM_Factory_Impl implements ShopRewardRegularBottomSheetDialogVM.Factory {
  public final ShopRewardRegularBottomSheetDialogVM_Factory delegateFactory;

  public ShopRewardRegularBottomSheetDialogVM_Factory_Impl(
      ShopRewardRegularBottomSheetDialogVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(Bundle bundle) {
    ShopRewardRegularBottomSheetDialogVM_Factory factory = this.delegateFactory;
    ShopsInteractor interactor = (ShopsInteractor) factory.shopsInteractorProvider.get();
    Configurator configurator = (Configurator) factory.configuratorProvider.get();
    Application application = (Application) factory.applicationProvider.get();
    // The constructor takes application, bundle, configurator and interactor, which is not the
    // fetch order above, so a change to its parameter list must be matched in these locals.
    return new ShopRewardRegularBottomSheetDialogVM(application, bundle, configurator, interactor);
  }
}
