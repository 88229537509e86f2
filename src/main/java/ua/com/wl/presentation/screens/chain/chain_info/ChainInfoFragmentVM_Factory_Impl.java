/*
 * Makes a ChainInfoFragmentVM on demand. Unlike the Bundle-only create methods of the other
 * screens, this create also takes a SavedStateHandle. The two caller values come first, followed
 * by four values fetched from ChainInfoFragmentVM_Factory's providers: Application, Configurator,
 * ShopsInteractor and BusinessDataStore.
 */
package ua.com.wl.presentation.screens.chain.chain_info;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class ChainInfoFragmentVM_Factory_Impl implements ChainInfoFragmentVM.Factory {
    public final ChainInfoFragmentVM_Factory factory;

    public ChainInfoFragmentVM_Factory_Impl(ChainInfoFragmentVM_Factory chainInfoFragmentVM_Factory) {
        this.factory = chainInfoFragmentVM_Factory;
    }

    @Override
    public final ViewModel create(Bundle bundle, SavedStateHandle savedStateHandle) {
        ChainInfoFragmentVM_Factory chainInfoFragmentVM_Factory = this.factory;
        // Every call fetches the four providers again, casts them to the constructor's types and
        // returns a new view model; the handle is passed through unchanged.
        return new ChainInfoFragmentVM(bundle, savedStateHandle, (Application) chainInfoFragmentVM_Factory.application.get(), (Configurator) chainInfoFragmentVM_Factory.configurator.get(), (ShopsInteractor) chainInfoFragmentVM_Factory.shopsInteractor.get(), (BusinessDataStore) chainInfoFragmentVM_Factory.businessDataStore.get());
    }
}
