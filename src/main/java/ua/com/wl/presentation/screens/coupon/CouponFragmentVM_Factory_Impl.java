/*
 * Makes a CouponFragmentVM on each create call from the caller's Bundle plus four values fetched
 * from CouponFragmentVM_Factory's providers.
 */
package ua.com.wl.presentation.screens.coupon;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.CouponsInteractor;

@DaggerGenerated
public final class CouponFragmentVM_Factory_Impl implements CouponFragmentVM.Factory {
    public final CouponFragmentVM_Factory factory;

    public CouponFragmentVM_Factory_Impl(CouponFragmentVM_Factory couponFragmentVM_Factory) {
        this.factory = couponFragmentVM_Factory;
    }

    @Override
    public final ViewModel create(Bundle bundle) {
        CouponFragmentVM_Factory couponFragmentVM_Factory = this.factory;
        // Providers are read afresh every time and cast to the constructor's types, in this order:
        // Bundle, Application, coupons interactor, consumer interactor, Configurator. A provider
        // of the wrong type fails here with ClassCastException.
        return new CouponFragmentVM(bundle, (Application) couponFragmentVM_Factory.application.get(), (CouponsInteractor) couponFragmentVM_Factory.couponsInteractor.get(), (ConsumerInteractor) couponFragmentVM_Factory.consumerInteractor.get(), (Configurator) couponFragmentVM_Factory.configurator.get());
    }
}
