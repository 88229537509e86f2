/*
 * Sets ShopInfoFragment's injected viewModelFactories field: injectMembers takes one
 * ViewModelFactories from the provider and passes it to the static setter, which assigns the field
 * directly. Unlike the shop sheets, this fragment is given a ViewModelFactories object rather than
 * an assisted factory of its own.
 */
package ua.com.wl.presentation.screens.shop.shop_info;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import ua.com.wl.core.di.dagger.factories.ViewModelFactories;

@QualifierMetadata
@DaggerGenerated
public final class ShopInfoFragment_MembersInjector implements MembersInjector<ShopInfoFragment> {
  private final Provider<ViewModelFactories> viewModelFactoriesProvider;

  public ShopInfoFragment_MembersInjector(Provider<ViewModelFactories> viewModelFactoriesProvider) {
    this.viewModelFactoriesProvider = viewModelFactoriesProvider;
  }

  @Override
  public void injectMembers(ShopInfoFragment instance) {
    injectViewModelFactories(instance, viewModelFactoriesProvider.get());
  }

  /**
   * Public and static, so a value already in hand can be set without a provider.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment.viewModelFactories")
  public static void injectViewModelFactories(ShopInfoFragment instance,
      ViewModelFactories viewModelFactories) {
    instance.viewModelFactories = viewModelFactories;
  }
}
