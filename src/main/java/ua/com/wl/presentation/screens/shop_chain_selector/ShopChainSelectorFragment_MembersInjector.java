/*
 * Sets the viewModelFactory field of a ShopChainSelectorFragment. injectMembers gets one factory
 * from the held provider and passes it to the static injectViewModelFactory, which assigns the
 * field directly.
 */
package ua.com.wl.presentation.screens.shop_chain_selector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Members injector for ShopChainSelectorFragment: sets its injected viewModelFactory.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopChainSelectorFragment_MembersInjector implements MembersInjector<ShopChainSelectorFragment> {

  private final Provider<ShopChainSelectorFragmentVM.Factory> viewModelFactoryProvider;

  public ShopChainSelectorFragment_MembersInjector(Provider<ShopChainSelectorFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ShopChainSelectorFragment instance) {
    // The provider is asked again on each call, so re-injecting swaps in whatever factory it
    // returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragment.viewModelFactory")
  public static void injectViewModelFactory(ShopChainSelectorFragment instance, ShopChainSelectorFragmentVM.Factory viewModelFactory) {
    // This is a direct assignment, so the field must be reachable from this package, and a null
    // factory would be stored unchecked.
    instance.viewModelFactory = viewModelFactory;
  }
}
