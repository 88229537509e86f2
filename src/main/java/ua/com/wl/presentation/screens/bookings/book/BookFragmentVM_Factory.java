package ua.com.wl.presentation.screens.bookings.book;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory that gives Dagger a BookFragmentVM when get() is called.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookFragmentVM_Factory implements Factory<BookFragmentVM> {
  @Override
  public final BookFragmentVM get() {
    throw null;
  }
}
