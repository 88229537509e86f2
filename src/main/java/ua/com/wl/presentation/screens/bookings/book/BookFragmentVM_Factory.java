/*
 * Builds a BookFragmentVM from an Application, a ShopsInteractor and a BookingInteractor, reading
 * each provider once per get. The providers are fixed at construction, so one factory serves every
 * view model made through it.
 */
package ua.com.wl.presentation.screens.bookings.book;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.app.Application;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.BookingInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookFragmentVM_Factory implements Factory<BookFragmentVM> {
  private final Provider<Application> applicationProvider;
  private final Provider<ShopsInteractor> shopsInteractorProvider;
  private final Provider<BookingInteractor> bookingInteractorProvider;

  public BookFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<BookingInteractor> bookingInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.bookingInteractorProvider = bookingInteractorProvider;
  }

  @Override
  public final BookFragmentVM get() {
    // Reads follow constructor order: Application, then shops, then booking. A provider that
    // throws stops the build before later providers are read.
    return new BookFragmentVM(applicationProvider.get(), shopsInteractorProvider.get(),
        bookingInteractorProvider.get());
  }
}
