/*
 * Sets ShopRewardReceiptBottomSheetDialog's @Inject field: injectMembers gets one factory from the
 * provider and hands it to the static setter, which writes the lateinit field directly. The dialog
 * must be injected before it reads viewModelFactory.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_receipt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShopRewardReceiptBottomSheetDialog_MembersInjector implements MembersInjector<ShopRewardReceiptBottomSheetDialog> {
  private final Provider<ShopRewardReceiptBottomSheetDialogVM.Factory> viewModelFactoryProvider;

  public ShopRewardReceiptBottomSheetDialog_MembersInjector(Provider<ShopRewardReceiptBottomSheetDialogVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ShopRewardReceiptBottomSheetDialog instance) {
    // Each injection asks the provider again, so each dialog instance gets the provider's current
    // value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(ShopRewardReceiptBottomSheetDialog instance, ShopRewardReceiptBottomSheetDialogVM.Factory viewModelFactory) {
    // This works from Java because Kotlin exposes a lateinit property's backing field with the
    // property's visibility.
    instance.viewModelFactory = viewModelFactory;
  }
}
