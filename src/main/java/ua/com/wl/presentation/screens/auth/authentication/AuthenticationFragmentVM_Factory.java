/*
 * A Dagger Factory for AuthenticationFragmentVM. It stores one provider for each constructor
 * argument, and get() builds a new view model from their current values.
 */
package ua.com.wl.presentation.screens.auth.authentication;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;

/**
 * Factory for the AuthenticationFragmentVM binding of the view-model map.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationFragmentVM_Factory implements Factory<AuthenticationFragmentVM> {
  /**
   * Supplies the Application passed to the view model.
   */
  private final Provider<Application> applicationProvider;
  /**
   * Supplies the interactor that calls the server.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public AuthenticationFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthenticationFragmentVM get() {
    // Each call builds a separate instance and asks both providers again.
    return new AuthenticationFragmentVM(applicationProvider.get(), authInteractorProvider.get());
  }
}
