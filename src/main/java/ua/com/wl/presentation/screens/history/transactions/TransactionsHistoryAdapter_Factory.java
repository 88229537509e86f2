/*
 * Builds TransactionsHistoryAdapter instances. get pulls a Configurator from the provider and
 * passes it to the static newInstance, which calls the adapter's constructor. newInstance can also
 * be used on its own when a Configurator is already at hand.
 */
package ua.com.wl.presentation.screens.history.transactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;

/**
 * Factory for the transactions history adapter, made over the build's configurator.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionsHistoryAdapter_Factory implements Factory<TransactionsHistoryAdapter> {
  private final Provider<Configurator> configuratorProvider;

  public TransactionsHistoryAdapter_Factory(Provider<Configurator> configuratorProvider) {
    this.configuratorProvider = configuratorProvider;
  }

  // Every get call constructs a new adapter through newInstance, so this factory never hands the
  // same adapter to two callers.
  @Override
  public TransactionsHistoryAdapter get() {
    return newInstance(configuratorProvider.get());
  }

  public static TransactionsHistoryAdapter newInstance(Configurator configurator) {
    return new TransactionsHistoryAdapter(configurator);
  }
}
