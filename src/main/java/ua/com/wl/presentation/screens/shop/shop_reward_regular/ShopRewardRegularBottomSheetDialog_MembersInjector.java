/*
 * Sets ShopRewardRegularBottomSheetDialog's @Inject field: injectMembers takes one factory from
 * the provider and passes it to the static setter, which assigns the lateinit field directly.
 * Injection has to happen before the dialog reads viewModelFactory.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_regular;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShopRewardRegularBottomSheetDialog_MembersInjector implements MembersInjector<ShopRewardRegularBottomSheetDialog> {
  private final Provider<ShopRewardRegularBottomSheetDialogVM.Factory> viewModelFactoryProvider;

  public ShopRewardRegularBottomSheetDialog_MembersInjector(Provider<ShopRewardRegularBottomSheetDialogVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ShopRewardRegularBottomSheetDialog instance) {
    // The provider is queried on every injection, so each dialog gets the value it yields at that
    // time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(ShopRewardRegularBottomSheetDialog instance, ShopRewardRegularBottomSheetDialogVM.Factory viewModelFactory) {
    // A plain field write, allowed because Kotlin exposes a lateinit property's backing field to
    // Java.
    instance.viewModelFactory = viewModelFactory;
  }
}
