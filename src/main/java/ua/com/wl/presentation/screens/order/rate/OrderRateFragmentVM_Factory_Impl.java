/*
 * Builds the order-rating view model for each call by combining a caller-supplied Bundle with four
 * dependencies taken from the delegate factory's providers.
 */
package ua.com.wl.presentation.screens.order.rate;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OrdersInteractor;

@DaggerGenerated
public final class OrderRateFragmentVM_Factory_Impl implements OrderRateFragmentVM.Factory {
  public final OrderRateFragmentVM_Factory delegateFactory;

  public OrderRateFragmentVM_Factory_Impl(OrderRateFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The providers are read in the order application, orders, consumer, configurator. A throwing
   * provider means no view model is built, and the bundle is passed on unchecked.
   */
  @Override
  public ViewModel create(Bundle bundle) {
    Application application = delegateFactory.applicationProvider.get();
    OrdersInteractor ordersInteractor = delegateFactory.ordersInteractorProvider.get();
    ConsumerInteractor consumerInteractor = delegateFactory.consumerInteractorProvider.get();
    Configurator configurator = delegateFactory.configuratorProvider.get();
    return new OrderRateFragmentVM(bundle, application, ordersInteractor, consumerInteractor, configurator);
  }
}
