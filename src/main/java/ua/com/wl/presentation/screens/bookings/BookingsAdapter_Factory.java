/*
 * Supplies BookingsAdapter instances that need no dependencies; get builds a new adapter on every
 * call.
 */
package ua.com.wl.presentation.screens.bookings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingsAdapter_Factory implements Factory<BookingsAdapter> {
  @Override
  public final BookingsAdapter get() {
    return new BookingsAdapter();
  }
}
