/*
 * Dagger-generated. Stores the application, consumer interactor and social project interactor
 * providers that the view model's constructor needs besides its Bundle.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;

/** The providers that ToParticipateInSocialProjectFragmentVM_Factory_Impl makes the view model from. */
@DaggerGenerated
public final class ToParticipateInSocialProjectFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<ConsumerInteractor> consumerInteractorProvider;
  public final Provider<SocialProjectInteractor> socialProjectInteractorProvider;

  /**
   * Stores the providers as given; nothing is resolved until a view model is created.
   */
  public ToParticipateInSocialProjectFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<ConsumerInteractor> consumerInteractorProvider,
      Provider<SocialProjectInteractor> socialProjectInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.socialProjectInteractorProvider = socialProjectInteractorProvider;
  }
}
