/*
 * Gives the other-screen fragment its view-model factory. A provider stored at construction is
 * read again on every injection and assigned to the fragment's field.
 */
package ua.com.wl.presentation.screens.other;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger-generated members injector for OtherFragment; the component uses it through MembersInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class OtherFragment_MembersInjector implements MembersInjector<OtherFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OtherFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only one field is injected, so a provider that throws leaves the fragment with no factory.
   */
  @Override
  public void injectMembers(OtherFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so callers can set the field without building an injector; null is stored
   * as given.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.other.OtherFragment.viewModelFactory")
  public static void injectViewModelFactory(OtherFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
