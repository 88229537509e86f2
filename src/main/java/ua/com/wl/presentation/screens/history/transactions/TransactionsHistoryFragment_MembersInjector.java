/*
 * Fills two fields of a TransactionsHistoryFragment. injectMembers asks each provider for a value
 * and passes it to the matching static setter, setting the view-model factory first and the
 * adapter second.
 */
package ua.com.wl.presentation.screens.history.transactions;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger-generated members injector for TransactionsHistoryFragment: its view-model factory and
 * its list's adapter.
 */
@DaggerGenerated
@QualifierMetadata
public final class TransactionsHistoryFragment_MembersInjector implements MembersInjector<TransactionsHistoryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<TransactionsHistoryAdapter> historyAdapterProvider;

  public TransactionsHistoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TransactionsHistoryAdapter> historyAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.historyAdapterProvider = historyAdapterProvider;
  }

  /**
   * Both providers are queried on every call, so injecting the same fragment twice replaces both
   * fields. If the adapter provider throws, the view-model factory has already been assigned and
   * stays set.
   */
  @Override
  public void injectMembers(TransactionsHistoryFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHistoryAdapter(instance, historyAdapterProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment.viewModelFactory")
  public static void injectViewModelFactory(TransactionsHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the other setter, this one stores a null adapter unchanged and throws
   * NullPointerException when the fragment itself is null.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment.historyAdapter")
  public static void injectHistoryAdapter(TransactionsHistoryFragment instance,
      TransactionsHistoryAdapter historyAdapter) {
    instance.historyAdapter = historyAdapter;
  }
}
