package ua.com.wl.presentation.screens.bookings.booking;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BookingFragmentVM_Factory_Impl implements BookingFragmentVM.Factory {
    public final BookingFragmentVM_Factory delegateFactory;

    public BookingFragmentVM_Factory_Impl(BookingFragmentVM_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    /**
     * Makes the view model of the booking in the bundle; the providers are asked on each call.
     */
    @Override
    public final ViewModel create(Bundle bundle) {
        return new BookingFragmentVM(bundle, delegateFactory.applicationProvider.get(),
            delegateFactory.bookingInteractorProvider.get());
    }
}
