/*
 * Builds the second account-deletion view model from a caller-supplied Bundle plus the
 * application, auth interactor and validator read from the delegate factory's providers.
 */
package ua.com.wl.presentation.screens.profile.delete_profile;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.utils.Validator;

@DaggerGenerated
public final class DeleteAccountSecondStepFragmentVM_Factory_Impl implements DeleteAccountSecondStepFragmentVM.Factory {
  public final DeleteAccountSecondStepFragmentVM_Factory delegateFactory;

  public DeleteAccountSecondStepFragmentVM_Factory_Impl(
      DeleteAccountSecondStepFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The providers are read in constructor-argument order on every call. The bundle is forwarded
   * unchanged, and a throwing provider means no view model is built.
   */
  @Override
  public ViewModel create(Bundle bundle) {
    Application application = delegateFactory.applicationProvider.get();
    AuthInteractor authInteractor = delegateFactory.authInteractorProvider.get();
    Validator validator = delegateFactory.validatorProvider.get();
    return new DeleteAccountSecondStepFragmentVM(bundle, application, authInteractor, validator);
  }
}
