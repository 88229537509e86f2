package ua.com.wl.presentation.screens.bookings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory that gives Dagger a BookingsFragmentVM when get() is called.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingsFragmentVM_Factory implements Factory<BookingsFragmentVM> {
  @Override
  public final BookingsFragmentVM get() {
    throw null;
  }
}
