/*
 * Keeps the five providers that, together with a Bundle given later, make an ordering view model:
 * the Application, the shops, cart and orders interactors, and a Configurator. It holds no logic.
 * OrderingFragmentVM_Factory_Impl reads the public fields on each create, so every view model gets
 * freshly fetched dependencies.
 */
package ua.com.wl.presentation.screens.cart.ordering;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.OrdersInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/**
 * The providers that OrderingFragmentVM_Factory_Impl makes the view model from, in the order of
 * OrderingFragmentVM's constructor after its assisted Bundle.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderingFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;
  public final Provider<CartInteractor> cartInteractorProvider;
  public final Provider<OrdersInteractor> ordersInteractorProvider;
  public final Provider<Configurator> configuratorProvider;

  /**
   * Each provider is typed, so passing two of them in swapped positions fails to compile rather
   * than feeding the view model the wrong dependency.
   */
  public OrderingFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<Configurator> configuratorProvider) {
    this.applicationProvider = applicationProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.cartInteractorProvider = cartInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.configuratorProvider = configuratorProvider;
  }
}
