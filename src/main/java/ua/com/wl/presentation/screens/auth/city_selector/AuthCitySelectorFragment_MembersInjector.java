/*
 * Writes the AuthCitySelectorFragmentVM.Factory that an AuthCitySelectorFragment uses into its
 * viewModelFactory field, reading it from the provider given to the constructor.
 */
package ua.com.wl.presentation.screens.auth.city_selector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthCitySelectorFragment_MembersInjector implements MembersInjector<AuthCitySelectorFragment> {
  private final Provider<AuthCitySelectorFragmentVM.Factory> viewModelFactoryProvider;

  public AuthCitySelectorFragment_MembersInjector(
      Provider<AuthCitySelectorFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AuthCitySelectorFragment instance) {
    // Each call reads the provider afresh and routes the value through the static setter, so both
    // ways of injecting store the field the same way.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment.viewModelFactory")
  public static void injectViewModelFactory(AuthCitySelectorFragment instance,
      AuthCitySelectorFragmentVM.Factory viewModelFactory) {
    // The value is stored as given. The field must not be private for this write to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
