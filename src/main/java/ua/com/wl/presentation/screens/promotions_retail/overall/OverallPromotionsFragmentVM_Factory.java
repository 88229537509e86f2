/*
 * Holds one javax.inject Provider for each injected constructor parameter of
 * OverallPromotionsFragmentVM: application, shops interactor, promotions interactor and
 * configurator. The Bundle is not among them. The constructor only keeps references and never
 * calls get, so nothing is created until one of the providers is asked for its value.
 */
package ua.com.wl.presentation.screens.promotions_retail.overall;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/** The providers that OverallPromotionsFragmentVM_Factory_Impl makes the view model from. */
@DaggerGenerated
public final class OverallPromotionsFragmentVM_Factory {
  /**
   * Public and final, so other code reads them directly; each is fixed once the constructor has
   * run.
   */
  public final Provider<Application> applicationProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;
  public final Provider<PromotionsInteractor> promotionsInteractorProvider;
  public final Provider<Configurator> configuratorProvider;

  /**
   * The parameter order matches the fields; each argument is stored as given, with no null check.
   */
  public OverallPromotionsFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<PromotionsInteractor> promotionsInteractorProvider,
      Provider<Configurator> configuratorProvider) {
    this.applicationProvider = applicationProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.promotionsInteractorProvider = promotionsInteractorProvider;
    this.configuratorProvider = configuratorProvider;
  }
}
