package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.home.HomeFragment;

/**
 * Module that registers the injector subcomponent for HomeFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeHomeFragment {
    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        /**
         * Android injection looks this factory up by HomeFragment's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeFragment> {
        }
    }
}
