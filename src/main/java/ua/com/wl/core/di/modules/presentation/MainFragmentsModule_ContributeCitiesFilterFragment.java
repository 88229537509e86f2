package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment;

/**
 * Module that registers the injector subcomponent for CitiesFilterFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeCitiesFilterFragment {
    @Subcomponent
    public interface CitiesFilterFragmentSubcomponent extends AndroidInjector<CitiesFilterFragment> {
        /**
         * Android injection looks this factory up by CitiesFilterFragment's class to create its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CitiesFilterFragment> {
        }
    }
}
