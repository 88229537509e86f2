/*
 * Supplies a ToParticipateInSocialProjectFragment with the view model factory it needs. A provider
 * is held until injection time, and then the fragment's viewModelFactory field is written.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Members injector for ToParticipateInSocialProjectFragment: sets its injected viewModelFactory.
 */
@QualifierMetadata
@DaggerGenerated
public final class ToParticipateInSocialProjectFragment_MembersInjector implements MembersInjector<ToParticipateInSocialProjectFragment> {
  private final Provider<ToParticipateInSocialProjectFragmentVM.Factory> viewModelFactoryProvider;

  public ToParticipateInSocialProjectFragment_MembersInjector(Provider<ToParticipateInSocialProjectFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Provider.get runs here on each call, not in the constructor. A fragment injected twice
   * therefore receives whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(ToParticipateInSocialProjectFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so the field can be set directly with a ready factory; the annotation
   * records the field's full name.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment.viewModelFactory")
  public static void injectViewModelFactory(ToParticipateInSocialProjectFragment instance, ToParticipateInSocialProjectFragmentVM.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
