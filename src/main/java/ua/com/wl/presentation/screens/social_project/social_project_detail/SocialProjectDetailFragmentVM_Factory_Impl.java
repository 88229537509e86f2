/*
 * Turns a Bundle into a SocialProjectDetailFragmentVM. Each call fetches the application, auth
 * interactor and social project interactor from a held SocialProjectDetailFragmentVM_Factory and
 * passes them, with the bundle, to the constructor.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;

@DaggerGenerated
public final class SocialProjectDetailFragmentVM_Factory_Impl implements SocialProjectDetailFragmentVM.Factory {
  public final SocialProjectDetailFragmentVM_Factory delegateFactory;

  public SocialProjectDetailFragmentVM_Factory_Impl(
      SocialProjectDetailFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The casts narrow each provider result to the constructor's parameter types. The argument order
   * bundle, application, authInteractor, socialProjectInteractor must stay in step with that
   * constructor.
   */
  @Override
  public final ViewModel create(Bundle bundle) {
    SocialProjectDetailFragmentVM_Factory factory = this.delegateFactory;
    Application application = (Application) factory.applicationProvider.get();
    AuthInteractor authInteractor = (AuthInteractor) factory.authInteractorProvider.get();
    SocialProjectInteractor socialProjectInteractor = (SocialProjectInteractor) factory.socialProjectInteractorProvider.get();
    return new SocialProjectDetailFragmentVM(bundle, application, authInteractor, socialProjectInteractor);
  }
}
