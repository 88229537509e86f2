/*
 * Writes a SocialProjectDetailFragmentVM.Factory into a SocialProjectDetailFragment. The factory
 * comes from a provider captured at construction, and the field is assigned through the static
 * setter.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Members injector for SocialProjectDetailFragment: sets its injected viewModelFactory.
 */
@QualifierMetadata
@DaggerGenerated
public final class SocialProjectDetailFragment_MembersInjector implements MembersInjector<SocialProjectDetailFragment> {
  private final Provider<SocialProjectDetailFragmentVM.Factory> viewModelFactoryProvider;

  public SocialProjectDetailFragment_MembersInjector(Provider<SocialProjectDetailFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * A fresh provider lookup happens per injection; the instance's earlier field value, if any, is
   * overwritten.
   */
  @Override
  public void injectMembers(SocialProjectDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Callable without an injector instance, so code holding a factory can set the field itself. The
   * annotation names the target field.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(SocialProjectDetailFragment instance, SocialProjectDetailFragmentVM.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
