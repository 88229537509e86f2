/*
 * Makes a SocialProjectsListFragmentVM from a Bundle, the application and a social project
 * interactor. The two dependencies are pulled from a held delegate factory's providers on each
 * call.
 */
package ua.com.wl.presentation.screens.social_project.social_project_list;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;

@DaggerGenerated
public final class SocialProjectsListFragmentVM_Factory_Impl implements SocialProjectsListFragmentVM.Factory {
  public final SocialProjectsListFragmentVM_Factory delegateFactory;

  public SocialProjectsListFragmentVM_Factory_Impl(
      SocialProjectsListFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The provider is read every time a view model is created. The constructor expects the order
   * bundle, application, interactor.
   */
  @Override
  public final ViewModel create(Bundle bundle) {
    SocialProjectsListFragmentVM_Factory factory = this.delegateFactory;
    Application application = (Application) factory.applicationProvider.get();
    SocialProjectInteractor interactor = (SocialProjectInteractor) factory.socialProjectInteractorProvider.get();
    return new SocialProjectsListFragmentVM(bundle, application, interactor);
  }
}
