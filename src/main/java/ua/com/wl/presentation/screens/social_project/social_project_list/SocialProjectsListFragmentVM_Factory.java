/*
 * Keeps the providers of the list view model's injected dependencies: the application and
 * SocialProjectInteractor, in the constructor's order after the arguments, which are handed in
 * when the view model is made.
 */
package ua.com.wl.presentation.screens.social_project.social_project_list;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;

/** The providers that SocialProjectsListFragmentVM_Factory_Impl makes the view model from. */
@DaggerGenerated
public final class SocialProjectsListFragmentVM_Factory {
  /**
   * Final, and set only by the constructor.
   */
  public final Provider<Application> applicationProvider;
  public final Provider<SocialProjectInteractor> socialProjectInteractorProvider;

  public SocialProjectsListFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<SocialProjectInteractor> socialProjectInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.socialProjectInteractorProvider = socialProjectInteractorProvider;
  }
}
