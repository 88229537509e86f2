/*
 * Injects the second account-deletion fragment with a factory of its own view-model type, not the
 * generic ViewModelProvider.Factory. That factory's create takes a Bundle, so the fragment can
 * pass its own arguments in when it builds the view model.
 */
package ua.com.wl.presentation.screens.profile.delete_profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Members injector for DeleteAccountSecondStepFragment: sets its injected viewModelFactory.
 */
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountSecondStepFragment_MembersInjector
    implements MembersInjector<DeleteAccountSecondStepFragment> {
  private final Provider<DeleteAccountSecondStepFragmentVM.Factory> viewModelFactoryProvider;

  public DeleteAccountSecondStepFragment_MembersInjector(
      Provider<DeleteAccountSecondStepFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The provider's get() runs on every injection, so whether fragments share a factory depends on
   * the provider's scope.
   */
  @Override
  public void injectMembers(DeleteAccountSecondStepFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector; a null value is stored as is.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment.viewModelFactory")
  public static void injectViewModelFactory(DeleteAccountSecondStepFragment instance,
      DeleteAccountSecondStepFragmentVM.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
