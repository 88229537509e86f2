/*
 * Keeps the providers for the view model's injected dependencies: the application, AuthInteractor
 * and SocialProjectInteractor, in the constructor's order after the arguments. The arguments
 * bundle has no provider, because it is handed in when the view model is made.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;

/** The providers that SocialProjectDetailFragmentVM_Factory_Impl makes the view model from. */
@DaggerGenerated
public final class SocialProjectDetailFragmentVM_Factory {
  /**
   * Set once by the constructor and public so the factory implementation can read them.
   */
  public final Provider<Application> applicationProvider;
  public final Provider<AuthInteractor> authInteractorProvider;
  public final Provider<SocialProjectInteractor> socialProjectInteractorProvider;

  public SocialProjectDetailFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SocialProjectInteractor> socialProjectInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.socialProjectInteractorProvider = socialProjectInteractorProvider;
  }
}
