/*
 * Fills two fields of a BookingsFragment, its ViewModelProvider.Factory and its BookingsAdapter,
 * each read from a provider passed to the constructor. injectMembers reads and stores the factory
 * first, then reads and stores the adapter. Both static setters are public for callers that
 * already hold the values.
 */
package ua.com.wl.presentation.screens.bookings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

@QualifierMetadata
@DaggerGenerated
public final class BookingsFragment_MembersInjector implements MembersInjector<BookingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  /**
   * Whether injections share an adapter depends on this provider. If it is a
   * BookingsAdapter_Factory, each injection gets a new adapter.
   */
  private final Provider<BookingsAdapter> bookingsAdapterProvider;

  public BookingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BookingsAdapter> bookingsAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bookingsAdapterProvider = bookingsAdapterProvider;
  }

  /** Sets the fragment's view model factory and its list's adapter. */
  @Override
  public void injectMembers(BookingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBookingsAdapter(instance, bookingsAdapterProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.bookings.BookingsFragment.viewModelFactory")
  public static void injectViewModelFactory(BookingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.bookings.BookingsFragment.bookingsAdapter")
  public static void injectBookingsAdapter(BookingsFragment instance, BookingsAdapter bookingsAdapter) {
    // Both setters write fields directly, so those fields must be visible from this package. The
    // value is stored as given.
    instance.bookingsAdapter = bookingsAdapter;
  }
}
