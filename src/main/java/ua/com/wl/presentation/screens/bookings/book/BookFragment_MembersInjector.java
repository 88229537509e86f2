/*
 * Fills a BookFragment's ViewModelProvider.Factory and its GuestAdapter from two providers given
 * at construction. injectMembers sets the factory first, then the adapter. Each goes through a
 * public static setter that writes the field directly and that other code may call with its own
 * values.
 */
package ua.com.wl.presentation.screens.bookings.book;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;
import ua.com.wl.presentation.views.adapters.GuestAdapter;

@QualifierMetadata
@DaggerGenerated
public final class BookFragment_MembersInjector implements MembersInjector<BookFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  /**
   * A GuestAdapter is requested from this provider on each injection. Whether fragments share one
   * depends on how the provider is bound.
   */
  private final Provider<GuestAdapter> guestAdapterProvider;

  public BookFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GuestAdapter> guestAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.guestAdapterProvider = guestAdapterProvider;
  }

  /** Sets the fragment's view model factory and the reservation sheet's guests adapter. */
  @Override
  public void injectMembers(BookFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGuestAdapter(instance, guestAdapterProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.bookings.book.BookFragment.viewModelFactory")
  public static void injectViewModelFactory(BookFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.bookings.book.BookFragment.guestAdapter")
  public static void injectGuestAdapter(BookFragment instance, GuestAdapter guestAdapter) {
    // There is no check on the value, and the field must be reachable from this package.
    instance.guestAdapter = guestAdapter;
  }
}
