package ua.com.wl.presentation.screens.bookings.booking;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no providers or methods, so it can build no view model; the paired Impl class cannot
 * delegate to it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingFragmentVM_Factory {
}
