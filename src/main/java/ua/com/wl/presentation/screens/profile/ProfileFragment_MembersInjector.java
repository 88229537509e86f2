/*
 * Injects the profile fragment's view-model factory by calling the stored provider's get() on
 * every injectMembers call and assigning the result to the fragment's field.
 */
package ua.com.wl.presentation.screens.profile;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Members injector for ProfileFragment: sets its injected viewModelFactory.
 */
@QualifierMetadata
@DaggerGenerated
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProfileFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * A throwing provider leaves the field unset; no other member is touched.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static and public, so the field can be set without an injector; the value is stored with no
   * null check.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.profile.ProfileFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
