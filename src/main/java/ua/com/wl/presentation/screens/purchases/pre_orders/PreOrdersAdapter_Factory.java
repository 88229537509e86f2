/*
 * Dagger factory that builds a PreOrdersAdapter, which needs no dependencies.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/** Makes the pre-orders list's adapter (its constructor is protected: this factory shares its package). */
@DaggerGenerated
public final class PreOrdersAdapter_Factory implements Factory<PreOrdersAdapter> {
  @Override
  public PreOrdersAdapter get() {
    // Builds a new adapter on every call, with no caching here, so each injection gets its own
    // instance.
    return new PreOrdersAdapter();
  }
}
