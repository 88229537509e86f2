package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.about_developer.AboutDeveloperFragment;

/**
 * Module that registers the injector subcomponent for AboutDeveloperFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeAboutDeveloperFragment {
    @Subcomponent
    public interface AboutDeveloperFragmentSubcomponent extends AndroidInjector<AboutDeveloperFragment> {
        /**
         * Android injection looks this factory up by AboutDeveloperFragment's class to create its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutDeveloperFragment> {
        }
    }
}
