/*
 * Implements ShopHappyHoursBottomSheetDialogVM.Factory on top of a delegate that holds providers.
 * create reads the shops interactor, configurator and application from the delegate, then builds a
 * new view model from them plus the Bundle the caller passes in.
 */
package ua.com.wl.presentation.screens.shop.shop_happy_hours;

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
public final class ShopHappyHoursBottomSheetDialogVM_Factory_Impl implements ShopHappyHoursBottomSheetDialogVM.Factory {
  public final ShopHappyHoursBottomSheetDialogVM_Factory delegateFactory;

  public ShopHappyHoursBottomSheetDialogVM_Factory_Impl(
      ShopHappyHoursBottomSheetDialogVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(Bundle bundle) {
    ShopHappyHoursBottomSheetDialogVM_Factory factory = this.delegateFactory;
    ShopsInteractor interactor = (ShopsInteractor) factory.shopsInteractorProvider.get();
    Configurator configurator = (Configurator) factory.configuratorProvider.get();
    Application application = (Application) factory.applicationProvider.get();
    // The constructor expects application, bundle, configurator and interactor in that order,
    // which differs from the fetch order above, so any change to its signature must be mirrored
    // here.
    return new ShopHappyHoursBottomSheetDialogVM(application, bundle, configurator, interactor);
  }
}
