/*
 * Creates a ToParticipateInSocialProjectFragmentVM from a Bundle plus the application, consumer
 * interactor and social project interactor. Those dependencies are read from the providers of a
 * single delegate factory kept for the life of this object.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;

@DaggerGenerated
public final class ToParticipateInSocialProjectFragmentVM_Factory_Impl implements ToParticipateInSocialProjectFragmentVM.Factory {
  public final ToParticipateInSocialProjectFragmentVM_Factory delegateFactory;

  public ToParticipateInSocialProjectFragmentVM_Factory_Impl(
      ToParticipateInSocialProjectFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The providers are queried on each call, in the same order as the constructor parameters:
   * bundle, application, consumerInteractor, socialProjectInteractor. Reordering the constructor
   * requires changing this call.
   */
  @Override
  public final ViewModel create(Bundle bundle) {
    ToParticipateInSocialProjectFragmentVM_Factory factory = this.delegateFactory;
    Application application = (Application) factory.applicationProvider.get();
    ConsumerInteractor consumerInteractor = (ConsumerInteractor) factory.consumerInteractorProvider.get();
    SocialProjectInteractor socialProjectInteractor = (SocialProjectInteractor) factory.socialProjectInteractorProvider.get();
    return new ToParticipateInSocialProjectFragmentVM(bundle, application, consumerInteractor, socialProjectInteractor);
  }
}
