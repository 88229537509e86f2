/*
 * Supplies a BookingInteractor by constructing BookingInteractorImpl from an ErrorsMapper and a
 * BookingApiV2 taken from their providers, without going through a module method.
 */
package ua.com.wl.core.di.modules.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import ua.com.wl.dlp.data.api.BookingApiV2;
import ua.com.wl.dlp.data.api.errors.ErrorsMapper;
import ua.com.wl.dlp.domain.interactors.BookingInteractor;
import ua.com.wl.dlp.domain.interactors.impl.BookingInteractorImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InteractorsModule_ProvideBookingInteractorFactory implements Factory<BookingInteractor> {
  private final Provider<ErrorsMapper> errorsMapperProvider;
  private final Provider<BookingApiV2> bookingApiProvider;

  public InteractorsModule_ProvideBookingInteractorFactory(Provider<ErrorsMapper> errorsMapperProvider,
      Provider<BookingApiV2> bookingApiProvider) {
    this.errorsMapperProvider = errorsMapperProvider;
    this.bookingApiProvider = bookingApiProvider;
  }

  @Override
  public BookingInteractor get() {
    // Both dependencies are fetched on each call, the errors mapper first, and a new
    // BookingInteractorImpl is built every time; this class does not cache the result, so sharing
    // one interactor has to come from outside it.
    return new BookingInteractorImpl(errorsMapperProvider.get(), bookingApiProvider.get());
  }
}
