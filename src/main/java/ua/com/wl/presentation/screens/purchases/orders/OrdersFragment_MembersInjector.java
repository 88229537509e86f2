/*
 * Fills the two injectable fields of an OrdersFragment. injectMembers asks each provider for a
 * value and hands it to a static setter that writes the field directly. The view model factory is
 * set before the adapter. The public static setters also let a caller assign one field on its own
 * without going through a provider.
 */
package ua.com.wl.presentation.screens.purchases.orders;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for OrdersFragment: sets its view model factory and its list's adapter.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<OrdersAdapter> ordersAdapterProvider;

  public OrdersFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrdersAdapter> ordersAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ordersAdapterProvider = ordersAdapterProvider;
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    // The providers are queried on every injectMembers call, so whether two fragments share a
    // factory or adapter depends only on how those providers were bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOrdersAdapter(instance, ordersAdapterProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.purchases.orders.OrdersFragment.viewModelFactory")
  public static void injectViewModelFactory(OrdersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the target field must be visible from this package; a null
    // argument is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.purchases.orders.OrdersFragment.ordersAdapter")
  public static void injectOrdersAdapter(OrdersFragment instance, OrdersAdapter ordersAdapter) {
    instance.ordersAdapter = ordersAdapter;
  }
}
