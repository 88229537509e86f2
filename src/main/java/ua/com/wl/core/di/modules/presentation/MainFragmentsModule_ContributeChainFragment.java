package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.chain.ChainFragment;

/**
 * Module that registers the injector subcomponent for ChainFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeChainFragment {
    @Subcomponent
    public interface ChainFragmentSubcomponent extends AndroidInjector<ChainFragment> {
        /**
         * Android injection looks this factory up by ChainFragment's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChainFragment> {
        }
    }
}
