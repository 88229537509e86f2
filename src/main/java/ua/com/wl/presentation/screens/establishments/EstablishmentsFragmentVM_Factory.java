/*
 * Builds an EstablishmentsFragmentVM from five providers: the Application, a Configurator, the
 * shops interactor, a BusinessDataStore and the consumer interactor. As a Dagger Factory, its get
 * needs no input from the caller and returns a new instance each time.
 */
package ua.com.wl.presentation.screens.establishments;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EstablishmentsFragmentVM_Factory implements Factory<EstablishmentsFragmentVM> {
    /**
     * Providers are stored as given and not resolved. The fields below are untyped, so type checks
     * happen only when get casts the values.
     */
    public EstablishmentsFragmentVM_Factory(dagger.internal.Provider applicationProvider, dagger.internal.Provider configuratorProvider, dagger.internal.Provider shopsInteractorProvider, dagger.internal.Provider businessDataStoreProvider, dagger.internal.Provider consumerInteractorProvider) {
        this.application = applicationProvider;
        this.configurator = configuratorProvider;
        this.shopsInteractor = shopsInteractorProvider;
        this.businessDataStore = businessDataStoreProvider;
        this.consumerInteractor = consumerInteractorProvider;
    }

    /**
     * The fields are raw and in alphabetical order, so the constructor's parameter order, not this
     * listing, decides which provider goes where.
     */
    public final Provider application;
    public final Provider businessDataStore;
    public final Provider configurator;
    public final Provider consumerInteractor;
    public final Provider shopsInteractor;

    @Override
    public final EstablishmentsFragmentVM get() {
        // The argument order follows the view model's constructor, with the business data store
        // before the consumer interactor, the reverse of the city selector. Each get fetches all
        // five providers again.
        return new EstablishmentsFragmentVM((Application) this.application.get(), (Configurator) this.configurator.get(), (ShopsInteractor) this.shopsInteractor.get(), (BusinessDataStore) this.businessDataStore.get(), (ConsumerInteractor) this.consumerInteractor.get());
    }
}
