/*
 * Sets the general ViewModelProvider.Factory on a SplashFragment from a provider supplied at
 * construction. A static setter performs the single field write.
 */
package ua.com.wl.presentation.screens.auth.splash;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SplashFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Reads the provider each time, so injecting twice can set a different factory if the provider
    // returns new objects.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.splash.SplashFragment.viewModelFactory")
  public static void injectViewModelFactory(SplashFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // There is no check on the value.
    instance.viewModelFactory = viewModelFactory;
  }
}
