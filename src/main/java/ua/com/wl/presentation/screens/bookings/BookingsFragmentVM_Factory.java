/*
 * Builds a BookingsFragmentVM from an Application and a BookingInteractor, each read from its
 * provider at the moment get runs.
 */
package ua.com.wl.presentation.screens.bookings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.app.Application;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.BookingInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingsFragmentVM_Factory implements Factory<BookingsFragmentVM> {
  private final Provider<Application> applicationProvider;
  private final Provider<BookingInteractor> bookingInteractorProvider;

  public BookingsFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<BookingInteractor> bookingInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.bookingInteractorProvider = bookingInteractorProvider;
  }

  @Override
  public final BookingsFragmentVM get() {
    // Every call makes a new view model. The Application is read before the interactor, matching
    // the constructor order.
    return new BookingsFragmentVM(applicationProvider.get(), bookingInteractorProvider.get());
  }
}
