/*
 * Gives a CouponFragment its CouponFragmentVM.Factory. injectMembers asks the provider once per
 * call and hands the result to the static setter. The setter writes the field directly, so the
 * field must not be private.
 */
package ua.com.wl.presentation.screens.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the CouponFragment's view model factory.
 */
@QualifierMetadata
@DaggerGenerated
public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
  private final Provider<CouponFragmentVM.Factory> viewModelFactoryProvider;

  public CouponFragment_MembersInjector(Provider<CouponFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CouponFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the field being set, which lets Dagger match this setter to
   * CouponFragment.viewModelFactory.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.coupon.CouponFragment.viewModelFactory")
  public static void injectViewModelFactory(CouponFragment instance,
      CouponFragmentVM.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
