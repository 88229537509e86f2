/*
 * Turns ShopInfoFragmentVM_Factory's providers into a ShopInfoFragmentVM.Factory. create receives
 * both a Bundle and a SavedStateHandle from the caller, fetches the application, configurator and
 * shops interactor from the delegate, and constructs the view model with all five values.
 */
package ua.com.wl.presentation.screens.shop.shop_info;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopInfoFragmentVM_Factory_Impl implements ShopInfoFragmentVM.Factory {
  public final ShopInfoFragmentVM_Factory delegateFactory;

  public ShopInfoFragmentVM_Factory_Impl(ShopInfoFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(Bundle bundle, SavedStateHandle handle) {
    ShopInfoFragmentVM_Factory factory = this.delegateFactory;
    Application application = (Application) factory.applicationProvider.get();
    Configurator configurator = (Configurator) factory.configuratorProvider.get();
    ShopsInteractor interactor = (ShopsInteractor) factory.shopsInteractorProvider.get();
    // Unlike the other shop view models in this package tree, this one also takes a
    // SavedStateHandle, and the two caller-supplied values come first in its argument list.
    return new ShopInfoFragmentVM(bundle, handle, application, configurator, interactor);
  }
}
