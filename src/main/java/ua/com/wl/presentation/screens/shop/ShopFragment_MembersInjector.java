/*
 * Puts a ShopFragmentVM.Factory into a ShopFragment. injectMembers takes one value from the held
 * provider and routes it through the static injectViewModelFactory, which assigns the fragment's
 * field directly.
 */
package ua.com.wl.presentation.screens.shop;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for ShopFragment: sets its view model factory.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ShopFragmentVM.Factory> viewModelFactoryProvider;

  public ShopFragment_MembersInjector(Provider<ShopFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // The provider is read on every injection, so injecting the same fragment again replaces its
    // factory with whatever the provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.shop.ShopFragment.viewModelFactory")
  public static void injectViewModelFactory(ShopFragment instance,
      ShopFragmentVM.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
