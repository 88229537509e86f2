/*
 * Keeps the providers for the booking view model's injected arguments, an Application and a
 * BookingInteractor, and builds nothing itself. The Bundle arrives later, through the Impl's
 * create, which reads these public fields each time it runs.
 */
package ua.com.wl.presentation.screens.bookings.booking;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.app.Application;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.BookingInteractor;

/**
 * The providers that BookingFragmentVM_Factory_Impl makes the view model from.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<BookingInteractor> bookingInteractorProvider;

  /**
   * The providers are stored unresolved; neither get is called until a view model is made.
   */
  public BookingFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<BookingInteractor> bookingInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.bookingInteractorProvider = bookingInteractorProvider;
  }
}
