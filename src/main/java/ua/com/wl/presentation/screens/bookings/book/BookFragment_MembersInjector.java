package ua.com.wl.presentation.screens.bookings.book;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated members injector for BookFragment, typed through MembersInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class BookFragment_MembersInjector implements MembersInjector<BookFragment> {
  @Override
  public void injectMembers(BookFragment instance) {
    throw null;
  }
}
