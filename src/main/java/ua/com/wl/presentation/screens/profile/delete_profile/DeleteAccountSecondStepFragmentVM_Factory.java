/*
 * Keeps the providers for the code step view model's injected constructor parameters, for the
 * factory implementation to read whenever it creates an instance.
 */
package ua.com.wl.presentation.screens.profile.delete_profile;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.utils.Validator;

/**
 * The delegate factory of DeleteAccountSecondStepFragmentVM: the providers of everything but the
 * screen's arguments, read by DeleteAccountSecondStepFragmentVM_Factory_Impl on each create.
 */
@DaggerGenerated
public final class DeleteAccountSecondStepFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<AuthInteractor> authInteractorProvider;
  public final Provider<Validator> validatorProvider;

  /**
   * Only stores the providers as given. Nothing here calls them, so this class holds no instances
   * of its own.
   */
  public DeleteAccountSecondStepFragmentVM_Factory(
      Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<Validator> validatorProvider) {
    this.applicationProvider = applicationProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.validatorProvider = validatorProvider;
  }
}
