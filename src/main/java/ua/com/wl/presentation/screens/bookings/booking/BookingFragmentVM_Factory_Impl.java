package ua.com.wl.presentation.screens.bookings.booking;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BookingFragmentVM_Factory_Impl implements BookingFragmentVM.Factory {
    /**
     * Every call throws a NullPointerException, because throw null raises that exception; no view
     * model is ever returned.
     */
    @Override
    public final ViewModel create(Bundle bundle) {
        throw null;
    }
}
