package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.splash.SplashFragment;

/**
 * Module that registers the injector subcomponent for SplashFragment.
 */
@dagger.Module
public abstract class AuthFragmentsModule_ContributeSplashFragment {
    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
        /**
         * Android injection looks this factory up by SplashFragment's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashFragment> {
        }
    }
}
