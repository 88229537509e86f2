/*
 * Sets the ViewModelProvider.Factory of an AuthenticationFragment. It takes the general androidx
 * factory type rather than a screen-specific factory, so whatever binding exists for that type is
 * what the fragment receives.
 */
package ua.com.wl.presentation.screens.auth.authentication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

@QualifierMetadata
@DaggerGenerated
public final class AuthenticationFragment_MembersInjector implements MembersInjector<AuthenticationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthenticationFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AuthenticationFragment instance) {
    // Reads the provider once per injection and delegates the write to the static setter.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment.viewModelFactory")
  public static void injectViewModelFactory(AuthenticationFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write with no check on the value.
    instance.viewModelFactory = viewModelFactory;
  }
}
