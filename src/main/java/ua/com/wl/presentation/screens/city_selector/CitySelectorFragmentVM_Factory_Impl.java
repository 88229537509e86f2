/*
 * Answers each create call with a new CitySelectorFragmentVM, made from the caller's Bundle and
 * five dependencies fetched from CitySelectorFragmentVM_Factory's providers.
 */
package ua.com.wl.presentation.screens.city_selector;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class CitySelectorFragmentVM_Factory_Impl implements CitySelectorFragmentVM.Factory {
    public final CitySelectorFragmentVM_Factory factory;

    public CitySelectorFragmentVM_Factory_Impl(CitySelectorFragmentVM_Factory citySelectorFragmentVM_Factory) {
        this.factory = citySelectorFragmentVM_Factory;
    }

    @Override
    public final ViewModel create(Bundle bundle) {
        CitySelectorFragmentVM_Factory citySelectorFragmentVM_Factory = this.factory;
        // The factory's providers are untyped, so each result is cast; a type mismatch surfaces as
        // ClassCastException here. The argument order follows the constructor: Bundle,
        // Application, Configurator, shops, consumer, then the business data store. This is not
        // the order of the fields.
        return new CitySelectorFragmentVM(bundle, (Application) citySelectorFragmentVM_Factory.application.get(), (Configurator) citySelectorFragmentVM_Factory.configurator.get(), (ShopsInteractor) citySelectorFragmentVM_Factory.shopsInteractor.get(), (ConsumerInteractor) citySelectorFragmentVM_Factory.consumerInteractor.get(), (BusinessDataStore) citySelectorFragmentVM_Factory.businessDataStore.get());
    }
}
