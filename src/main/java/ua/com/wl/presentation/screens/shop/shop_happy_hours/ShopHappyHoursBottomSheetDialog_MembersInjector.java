/*
 * Sets ShopHappyHoursBottomSheetDialog's @Inject field: injectMembers takes one factory from the
 * provider and passes it to the static setter, which assigns the lateinit field directly. This
 * must run before the dialog reads viewModelFactory.
 */
package ua.com.wl.presentation.screens.shop.shop_happy_hours;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShopHappyHoursBottomSheetDialog_MembersInjector implements MembersInjector<ShopHappyHoursBottomSheetDialog> {
  private final Provider<ShopHappyHoursBottomSheetDialogVM.Factory> viewModelFactoryProvider;

  public ShopHappyHoursBottomSheetDialog_MembersInjector(Provider<ShopHappyHoursBottomSheetDialogVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ShopHappyHoursBottomSheetDialog instance) {
    // The provider is asked again on each injection, so every dialog instance gets whatever it
    // yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(ShopHappyHoursBottomSheetDialog instance, ShopHappyHoursBottomSheetDialogVM.Factory viewModelFactory) {
    // A direct write works because Kotlin exposes a lateinit property's backing field to Java with
    // the property's visibility.
    instance.viewModelFactory = viewModelFactory;
  }
}
