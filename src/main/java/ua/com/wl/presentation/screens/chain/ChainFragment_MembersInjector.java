/*
 * Fills a ChainFragment's viewModelFactory with a ChainFragmentVM.Factory, whose create takes a
 * Bundle. injectMembers fetches one factory per call and passes it to the static setter. Injecting
 * the same fragment twice overwrites the field with the second result.
 */
package ua.com.wl.presentation.screens.chain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Members injector for ChainFragment: sets its injected viewModelFactory.
 */
@QualifierMetadata
@DaggerGenerated
public final class ChainFragment_MembersInjector implements MembersInjector<ChainFragment> {
    private final Provider<ChainFragmentVM.Factory> viewModelFactoryProvider;

    public ChainFragment_MembersInjector(Provider<ChainFragmentVM.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ChainFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The annotation records which field the setter targets. Since the setter assigns directly,
     * that field cannot be private.
     */
    @InjectedFieldSignature("ua.com.wl.presentation.screens.chain.ChainFragment.viewModelFactory")
    public static void injectViewModelFactory(ChainFragment instance, ChainFragmentVM.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
