/*
 * Holds five providers for a city selector view model: the Application, a Configurator, the shops
 * and consumer interactors, and a BusinessDataStore. CitySelectorFragmentVM_Factory_Impl reads
 * them on each create.
 */
package ua.com.wl.presentation.screens.city_selector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CitySelectorFragmentVM_Factory {
    /**
     * The application argument is an InstanceFactory, which in Dagger wraps one given instance;
     * the other four arrive as Dagger providers.
     */
    public CitySelectorFragmentVM_Factory(InstanceFactory instanceFactory, dagger.internal.Provider configuratorProvider, dagger.internal.Provider shopsInteractorProvider, dagger.internal.Provider consumerInteractorProvider, dagger.internal.Provider businessDataStoreProvider) {
        this.application = instanceFactory;
        this.configurator = configuratorProvider;
        this.shopsInteractor = shopsInteractorProvider;
        this.consumerInteractor = consumerInteractorProvider;
        this.businessDataStore = businessDataStoreProvider;
    }

    /**
     * The fields are raw Providers in alphabetical order, not constructor order, so readers must
     * cast each get result.
     */
    public final Provider application;
    public final Provider businessDataStore;
    public final Provider configurator;
    public final Provider consumerInteractor;
    public final Provider shopsInteractor;
}
