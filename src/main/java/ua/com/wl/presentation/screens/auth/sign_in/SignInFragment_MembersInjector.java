/*
 * Hands a SignInFragment its SignInFragmentVM.Factory, taken from a provider at each injection. A
 * static setter writes it into the fragment's viewModelFactory field, and other code can also call
 * that setter.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInFragmentVM.Factory> viewModelFactoryProvider;

  public SignInFragment_MembersInjector(Provider<SignInFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // The provider is read once per injected fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.sign_in.SignInFragment.viewModelFactory")
  public static void injectViewModelFactory(SignInFragment instance, SignInFragmentVM.Factory viewModelFactory) {
    // This is a direct field write, so the field must stay visible within this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
