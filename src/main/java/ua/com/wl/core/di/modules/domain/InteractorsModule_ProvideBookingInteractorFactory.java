package ua.com.wl.core.di.modules.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ua.com.wl.dlp.domain.interactors.BookingInteractor;

/**
 * Factory for the BookingInteractor binding, requested through InteractorsModule by whatever
 * injects the interactor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InteractorsModule_ProvideBookingInteractorFactory implements Factory<BookingInteractor> {
  @Override
  public BookingInteractor get() {
    throw null;
  }
}
