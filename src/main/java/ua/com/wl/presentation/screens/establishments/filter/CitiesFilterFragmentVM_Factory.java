/*
 * Keeps the providers Dagger supplies for CitiesFilterFragmentVM's injected constructor
 * parameters, in public fields the generated factory implementation reads.
 */
package ua.com.wl.presentation.screens.establishments.filter;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/**
 * The delegate factory of CitiesFilterFragmentVM: the providers of everything but the screen's
 * arguments, read by CitiesFilterFragmentVM_Factory_Impl on each create.
 */
@DaggerGenerated
public final class CitiesFilterFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;

  /**
   * The providers are stored without calling them, so no application or interactor is obtained
   * here.
   */
  public CitiesFilterFragmentVM_Factory(
      Provider<Application> applicationProvider,
      Provider<ShopsInteractor> shopsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
  }
}
