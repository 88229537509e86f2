/*
 * Stores the four providers for OrderRateFragmentVM's injected constructor parameters, in the
 * constructor's order after the assisted extras bundle. It has no method of its own; the fields
 * are public and final, set once in the constructor.
 */
package ua.com.wl.presentation.screens.order.rate;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OrdersInteractor;

/** The providers that OrderRateFragmentVM_Factory_Impl makes the view model from. */
@DaggerGenerated
public final class OrderRateFragmentVM_Factory {
  /**
   * The application goes to the view model's base-class constructor.
   */
  public final Provider<Application> applicationProvider;
  public final Provider<OrdersInteractor> ordersInteractorProvider;
  public final Provider<ConsumerInteractor> consumerInteractorProvider;
  public final Provider<Configurator> configuratorProvider;

  /**
   * Only stores the providers; none is called here.
   */
  public OrderRateFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<ConsumerInteractor> consumerInteractorProvider,
      Provider<Configurator> configuratorProvider) {
    this.applicationProvider = applicationProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.configuratorProvider = configuratorProvider;
  }
}
