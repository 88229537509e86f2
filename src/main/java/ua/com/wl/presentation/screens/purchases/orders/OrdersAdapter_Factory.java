package ua.com.wl.presentation.screens.purchases.orders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for OrdersAdapter; the component calls get() whenever it needs an adapter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersAdapter_Factory implements Factory<OrdersAdapter> {
  @Override
  public final OrdersAdapter get() {
    throw null;
  }
}
