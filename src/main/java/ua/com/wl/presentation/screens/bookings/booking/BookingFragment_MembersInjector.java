package ua.com.wl.presentation.screens.bookings.booking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injection methods, so injecting a BookingFragment through it sets no fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class BookingFragment_MembersInjector implements MembersInjector<BookingFragment> {
}
