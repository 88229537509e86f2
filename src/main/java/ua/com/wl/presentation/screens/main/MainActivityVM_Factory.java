/*
 * Dagger factory that builds a new MainActivityVM on every get call, taking the application,
 * configurator and consumer interactor from their providers at that moment rather than when the
 * factory is constructed.
 */
package ua.com.wl.presentation.screens.main;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;

/**
 * Factory for the MainActivityVM binding of the view-model map.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainActivityVM_Factory implements Factory<MainActivityVM> {
  private final Provider<Application> applicationProvider;
  private final Provider<Configurator> configuratorProvider;
  private final Provider<ConsumerInteractor> consumerInteractorProvider;

  public MainActivityVM_Factory(Provider<Application> applicationProvider,
      Provider<Configurator> configuratorProvider,
      Provider<ConsumerInteractor> consumerInteractorProvider) {
    // Only the providers are kept, so resolving each dependency waits until a view model is
    // actually built.
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
  }

  @Override
  public MainActivityVM get() {
    // The arguments follow the constructor's parameter order: application, then configurator, then
    // interactor.
    return new MainActivityVM(applicationProvider.get(), configuratorProvider.get(),
        consumerInteractorProvider.get());
  }
}
