/*
 * Keeps the providers for the worker's two injected dependencies, the auth store and the consumer
 * interactor. The context and parameters are supplied per run instead.
 */
package ua.com.wl.data.workers;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.dlp.data.store.AuthDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;

/**
 * The delegate factory of FirebaseTokenDeliveryWorker: the providers that
 * FirebaseTokenDeliveryWorker_Factory_Impl reads on each create.
 */
@DaggerGenerated
public final class FirebaseTokenDeliveryWorker_Factory {
  public final Provider<AuthDataStore> authDataStoreProvider;
  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  /**
   * The parameters follow the order of the worker's constructor, and each field is assigned once.
   */
  public FirebaseTokenDeliveryWorker_Factory(Provider<AuthDataStore> authDataStoreProvider,
      Provider<ConsumerInteractor> consumerInteractorProvider) {
    this.authDataStoreProvider = authDataStoreProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
  }
}
