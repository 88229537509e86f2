/*
 * Adapts the provider-holding ShopFragmentVM_Factory to the ShopFragmentVM.Factory interface.
 * create takes a Bundle from the caller, pulls the application, shops interactor and configurator
 * from the delegate's providers, and passes all four to the view model constructor.
 */
package ua.com.wl.presentation.screens.shop;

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
public final class ShopFragmentVM_Factory_Impl implements ShopFragmentVM.Factory {
  public final ShopFragmentVM_Factory delegateFactory;

  public ShopFragmentVM_Factory_Impl(ShopFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(Bundle bundle) {
    ShopFragmentVM_Factory factory = this.delegateFactory;
    Application application = (Application) factory.applicationProvider.get();
    ShopsInteractor interactor = (ShopsInteractor) factory.shopsInteractorProvider.get();
    Configurator configurator = (Configurator) factory.configuratorProvider.get();
    // The Bundle is the one argument not held by a provider, so each create call can supply
    // different arguments and always gets a new view model.
    return new ShopFragmentVM(application, bundle, configurator, interactor);
  }
}
