/*
 * Puts a BookingFragmentVM.Factory into a BookingFragment's viewModelFactory field. injectMembers
 * asks the provider for a factory each time it runs and passes it to the static setter. Callers
 * that already hold a factory can use the setter directly.
 */
package ua.com.wl.presentation.screens.bookings.booking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the BookingFragment's view model factory.
 */
@QualifierMetadata
@DaggerGenerated
public final class BookingFragment_MembersInjector implements MembersInjector<BookingFragment> {
  private final Provider<BookingFragmentVM.Factory> viewModelFactoryProvider;

  public BookingFragment_MembersInjector(Provider<BookingFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BookingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the field this setter writes. Because the setter assigns directly, that
   * field must not be private.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.bookings.booking.BookingFragment.viewModelFactory")
  public static void injectViewModelFactory(BookingFragment instance,
      BookingFragmentVM.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
