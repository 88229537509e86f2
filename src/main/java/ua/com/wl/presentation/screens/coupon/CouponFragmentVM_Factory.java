/*
 * Carries the injected providers that the view model's assisted factory reads when it builds a
 * CouponFragmentVM; the fields are public, so that factory reads them directly.
 */
package ua.com.wl.presentation.screens.coupon;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.CouponsInteractor;

/** The providers that CouponFragmentVM_Factory_Impl makes the view model from. */
@DaggerGenerated
public final class CouponFragmentVM_Factory {
  public final Provider<Application> application;
  public final Provider<CouponsInteractor> couponsInteractor;
  public final Provider<ConsumerInteractor> consumerInteractor;
  public final Provider<Configurator> configurator;

  /**
   * Each provider is stored as given without calling get, so no dependency is created when this
   * object is.
   */
  public CouponFragmentVM_Factory(Provider<Application> application,
      Provider<CouponsInteractor> couponsInteractor, Provider<ConsumerInteractor> consumerInteractor,
      Provider<Configurator> configurator) {
    this.application = application;
    this.couponsInteractor = couponsInteractor;
    this.consumerInteractor = consumerInteractor;
    this.configurator = configurator;
  }
}
