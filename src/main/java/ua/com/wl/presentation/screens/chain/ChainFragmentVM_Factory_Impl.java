/*
 * Builds a new ChainFragmentVM on each create call from the caller's Bundle and two values taken
 * from ChainFragmentVM_Factory's providers: an Application and a ShopsInteractor.
 */
package ua.com.wl.presentation.screens.chain;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class ChainFragmentVM_Factory_Impl implements ChainFragmentVM.Factory {
    public final ChainFragmentVM_Factory factory;

    public ChainFragmentVM_Factory_Impl(ChainFragmentVM_Factory chainFragmentVM_Factory) {
        this.factory = chainFragmentVM_Factory;
    }

    @Override
    public final ViewModel create(Bundle bundle) {
        ChainFragmentVM_Factory chainFragmentVM_Factory = this.factory;
        // The casts turn each provider result into the constructor's parameter type; a provider
        // that yields another type throws ClassCastException here.
        return new ChainFragmentVM(bundle, (Application) chainFragmentVM_Factory.application.get(), (ShopsInteractor) chainFragmentVM_Factory.shopsInteractor.get());
    }
}
