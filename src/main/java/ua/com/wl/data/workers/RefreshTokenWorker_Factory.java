/*
 * Holds the one provider the worker needs besides its WorkManager-supplied context and parameters:
 * the auth interactor that performs the refresh.
 */
package ua.com.wl.data.workers;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;

/**
 * The delegate factory of RefreshTokenWorker: the provider that RefreshTokenWorker_Factory_Impl
 * reads on each create.
 */
@DaggerGenerated
public final class RefreshTokenWorker_Factory {
  public final Provider<AuthInteractor> authInteractorProvider;

  /**
   * The provider is stored as given and is not called here.
   */
  public RefreshTokenWorker_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }
}
