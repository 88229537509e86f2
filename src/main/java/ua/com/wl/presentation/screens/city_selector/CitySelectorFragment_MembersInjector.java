/*
 * Writes a CitySelectorFragmentVM.Factory into a CitySelectorFragment's viewModelFactory.
 * injectMembers pulls one factory from the provider per call and delegates to the static setter.
 * The setter can also be used on its own when a factory is already in hand.
 */
package ua.com.wl.presentation.screens.city_selector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Members injector for CitySelectorFragment: sets its injected viewModelFactory.
 */
@QualifierMetadata
@DaggerGenerated
public final class CitySelectorFragment_MembersInjector implements MembersInjector<CitySelectorFragment> {

  private final Provider<CitySelectorFragmentVM.Factory> viewModelFactoryProvider;

  public CitySelectorFragment_MembersInjector(Provider<CitySelectorFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CitySelectorFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation tells Dagger which field this setter fills. The plain assignment needs that
   * field to be visible from this package.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.city_selector.CitySelectorFragment.viewModelFactory")
  public static void injectViewModelFactory(CitySelectorFragment instance, CitySelectorFragmentVM.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
