/*
 * Gives an EstablishmentsFragment a general ViewModelProvider.Factory rather than a
 * screen-specific one. injectMembers fetches one factory per call and delegates to the static
 * setter, which overwrites the field on each injection.
 */
package ua.com.wl.presentation.screens.establishments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

/**
 * Injects an EstablishmentsFragment's view-model factory.
 */
@QualifierMetadata
@DaggerGenerated
public final class EstablishmentsFragment_MembersInjector implements MembersInjector<EstablishmentsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EstablishmentsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(EstablishmentsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the field this setter fills. Because of the plain assignment, that field
   * cannot be private.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.establishments.EstablishmentsFragment.viewModelFactory")
  public static void injectViewModelFactory(EstablishmentsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
