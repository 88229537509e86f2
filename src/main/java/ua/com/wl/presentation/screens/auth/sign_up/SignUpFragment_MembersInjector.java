/*
 * Sets the SignUpFragmentVM.Factory of a SignUpFragment, reading it from the provider passed to
 * the constructor and storing it through a public static setter.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpFragmentVM.Factory> viewModelFactoryProvider;

  public SignUpFragment_MembersInjector(Provider<SignUpFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // The provider is asked on every injection, not once at construction.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment.viewModelFactory")
  public static void injectViewModelFactory(SignUpFragment instance, SignUpFragmentVM.Factory viewModelFactory) {
    // The value is stored unchecked. The annotation string names this field.
    instance.viewModelFactory = viewModelFactory;
  }
}
