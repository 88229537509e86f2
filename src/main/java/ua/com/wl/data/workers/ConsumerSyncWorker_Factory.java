/*
 * Stores four providers, one for each injected constructor argument of ConsumerSyncWorker. The
 * context and worker parameters are not among them, because WorkManager supplies those for each
 * run.
 */
package ua.com.wl.data.workers;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/**
 * The delegate factory of ConsumerSyncWorker: the providers that ConsumerSyncWorker_Factory_Impl
 * reads on each create.
 */
@DaggerGenerated
public final class ConsumerSyncWorker_Factory {
  /**
   * These are kept as providers rather than instances, so each worker gets values resolved when it
   * is created.
   */
  public final Provider<Configurator> configuratorProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;
  public final Provider<ConsumerInteractor> consumerInteractorProvider;
  public final Provider<BusinessDataStore> businessDataStoreProvider;

  /**
   * The parameters follow the order of the worker's constructor. The fields are public and final,
   * so they are set only once, here.
   */
  public ConsumerSyncWorker_Factory(Provider<Configurator> configuratorProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<ConsumerInteractor> consumerInteractorProvider,
      Provider<BusinessDataStore> businessDataStoreProvider) {
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
  }
}
