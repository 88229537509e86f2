/*
 * Holds the Application and OrdersInteractor providers for a PreOrderFragmentVM, in public final
 * fields set once by the constructor. No get is called here, so nothing resolves until a reader
 * asks.
 */
package ua.com.wl.presentation.screens.pre_order;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.OrdersInteractor;

/** The providers that PreOrderFragmentVM_Factory_Impl makes the view model from. */
@DaggerGenerated
public final class PreOrderFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<OrdersInteractor> ordersInteractorProvider;

  public PreOrderFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
  }
}
