/*
 * Assigns a ShopMapFragmentVM.Factory to a ShopMapFragment. injectMembers fetches one factory from
 * the held provider and hands it to the static injectViewModelFactory, which writes the fragment's
 * field directly.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopMapFragment_MembersInjector implements MembersInjector<ShopMapFragment> {

  private final Provider<ShopMapFragmentVM.Factory> viewModelFactoryProvider;

  public ShopMapFragment_MembersInjector(Provider<ShopMapFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ShopMapFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragment.viewModelFactory")
  public static void injectViewModelFactory(ShopMapFragment instance, ShopMapFragmentVM.Factory viewModelFactory) {
    // This is a plain field write with no null check, so whatever the provider returned, null
    // included, ends up on the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
