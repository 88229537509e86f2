package ua.com.wl.presentation.screens.history.transactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the transactions history adapter; it holds no providers.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionsHistoryAdapter_Factory implements Factory<TransactionsHistoryAdapter> {
  @Override
  public TransactionsHistoryAdapter get() {
    // Throwing null raises a NullPointerException, so every call to get fails rather than
    // returning an adapter.
    throw null;
  }
}
