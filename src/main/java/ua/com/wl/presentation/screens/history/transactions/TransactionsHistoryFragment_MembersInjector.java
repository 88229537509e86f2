package ua.com.wl.presentation.screens.history.transactions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * TransactionsHistoryFragment has no injected members; injectMembers leaves the instance
 * unchanged.
 */
@DaggerGenerated
@QualifierMetadata
public final class TransactionsHistoryFragment_MembersInjector implements MembersInjector<TransactionsHistoryFragment> {
  @Override
  public void injectMembers(TransactionsHistoryFragment instance) {
  }
}
