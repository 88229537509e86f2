/*
 * Writes the SignUpByLoyaltyCardFragmentVM.Factory into a SignUpByLoyaltyCardFragment.
 * injectMembers takes a value from the provider stored at construction and calls the static
 * setter. Other code can call that setter with a value it already holds.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SignUpByLoyaltyCardFragment_MembersInjector implements MembersInjector<SignUpByLoyaltyCardFragment> {
  private final Provider<SignUpByLoyaltyCardFragmentVM.Factory> viewModelFactoryProvider;

  public SignUpByLoyaltyCardFragment_MembersInjector(
      Provider<SignUpByLoyaltyCardFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SignUpByLoyaltyCardFragment instance) {
    // The provider is read once per call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragment.viewModelFactory")
  public static void injectViewModelFactory(SignUpByLoyaltyCardFragment instance,
      SignUpByLoyaltyCardFragmentVM.Factory viewModelFactory) {
    // This is a plain assignment and needs the field to be visible in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
