/*
 * Holds the providers for AuthCitySelectorFragmentVM's injected constructor arguments, in
 * constructor order. It builds nothing itself.
 */
package ua.com.wl.presentation.screens.auth.city_selector;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/**
 * The delegate factory of AuthCitySelectorFragmentVM: the providers of everything but the screen's
 * arguments, read by AuthCitySelectorFragmentVM_Factory_Impl on each create.
 */
@DaggerGenerated
public final class AuthCitySelectorFragmentVM_Factory {
  /**
   * Supplies the Application argument.
   */
  public final Provider<Application> applicationProvider;
  /**
   * Supplies the Configurator argument.
   */
  public final Provider<Configurator> configuratorProvider;
  /**
   * Supplies the interactor that loads the paged cities.
   */
  public final Provider<ShopsInteractor> shopsInteractorProvider;

  /**
   * Only stores the providers. Nothing is resolved here.
   */
  public AuthCitySelectorFragmentVM_Factory(
      Provider<Application> applicationProvider,
      Provider<Configurator> configuratorProvider,
      Provider<ShopsInteractor> shopsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
  }
}
