/*
 * Fills the viewModelFactory field of a SearchShopFragment from a provider, so the fragment holds
 * a factory for its view model once injection has run.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Members injector for SearchShopFragment: sets its injected viewModelFactory.
 */
@QualifierMetadata
@DaggerGenerated
public final class SearchShopFragment_MembersInjector implements MembersInjector<SearchShopFragment> {
  private final Provider<SearchShopFragmentVM.Factory> viewModelFactoryProvider;

  public SearchShopFragment_MembersInjector(Provider<SearchShopFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes a value from the provider on every injection, then hands it to the static setter below.
   */
  @Override
  public void injectMembers(SearchShopFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Being static, this setter lets code that already holds a factory write the field without a
   * provider. The annotation names the exact field it writes.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragment.viewModelFactory")
  public static void injectViewModelFactory(SearchShopFragment instance, SearchShopFragmentVM.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
