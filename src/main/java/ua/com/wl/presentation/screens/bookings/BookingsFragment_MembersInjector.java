package ua.com.wl.presentation.screens.bookings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated members injector for BookingsFragment, typed through MembersInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class BookingsFragment_MembersInjector implements MembersInjector<BookingsFragment> {
  @Override
  public void injectMembers(BookingsFragment instance) {
    throw null;
  }
}
