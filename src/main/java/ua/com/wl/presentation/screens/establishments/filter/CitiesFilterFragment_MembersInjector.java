/*
 * Sets a CitiesFilterFragment's viewModelFactory field from a provider. injectMembers fetches one
 * factory and hands it to the public static setter, which can also be called directly with a
 * chosen factory.
 */
package ua.com.wl.presentation.screens.establishments.filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Injects a CitiesFilterFragment's view-model factory.
 */
@DaggerGenerated
@QualifierMetadata
public final class CitiesFilterFragment_MembersInjector implements MembersInjector<CitiesFilterFragment> {
  /**
   * The provider is asked for a value on each injectMembers call, never while this injector is
   * being built.
   */
  private final Provider<CitiesFilterFragmentVM.Factory> viewModelFactoryProvider;

  public CitiesFilterFragment_MembersInjector(Provider<CitiesFilterFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * A null instance is not checked here.
   */
  @Override
  public void injectMembers(CitiesFilterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The setter assigns the field directly, so the field cannot be private. A null factory is
   * stored as is, and a null fragment throws NullPointerException.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment.viewModelFactory")
  public static void injectViewModelFactory(CitiesFilterFragment instance, CitiesFilterFragmentVM.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
