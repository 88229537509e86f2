/*
 * Builds an OrdersAdapter on request by taking a Configurator from the held provider and passing
 * it to the adapter's constructor; nothing is cached, so each get call returns a new adapter.
 */
package ua.com.wl.presentation.screens.purchases.orders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersAdapter_Factory implements Factory<OrdersAdapter> {
  private final Provider<Configurator> configuratorProvider;

  public OrdersAdapter_Factory(Provider<Configurator> configuratorProvider) {
    this.configuratorProvider = configuratorProvider;
  }

  @Override
  public final OrdersAdapter get() {
    return new OrdersAdapter(configuratorProvider.get());
  }
}
