/*
 * Builds OtherFragmentVM for the view-model map. The constructor stores six providers, and get
 * constructs a fresh view model on each call, taking one value from every provider in the order
 * the view model's constructor lists them. No instance is cached here, so each call to get yields
 * a new view model.
 */
package ua.com.wl.presentation.screens.other;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/**
 * Factory for the OtherFragmentVM binding of the view-model map.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtherFragmentVM_Factory implements Factory<OtherFragmentVM> {
  private final Provider<Application> applicationProvider;
  private final Provider<AuthInteractor> authInteractorProvider;
  private final Provider<ConsumerInteractor> consumerInteractorProvider;
  private final Provider<ShopsInteractor> shopsInteractorProvider;
  private final Provider<BusinessDataStore> businessDataStoreProvider;
  private final Provider<Configurator> configuratorProvider;

  /**
   * The providers are only stored; none is asked for a value until get runs.
   */
  public OtherFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ConsumerInteractor> consumerInteractorProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<BusinessDataStore> businessDataStoreProvider,
      Provider<Configurator> configuratorProvider) {
    this.applicationProvider = applicationProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
    this.configuratorProvider = configuratorProvider;
  }

  @Override
  public OtherFragmentVM get() {
    // The arguments follow the constructor's order: application, auth, consumer, shops, business
    // data store, configurator. The providers' types all differ, so passing two of them in swapped
    // positions would not compile.
    return new OtherFragmentVM(applicationProvider.get(), authInteractorProvider.get(),
        consumerInteractorProvider.get(), shopsInteractorProvider.get(),
        businessDataStoreProvider.get(), configuratorProvider.get());
  }
}
