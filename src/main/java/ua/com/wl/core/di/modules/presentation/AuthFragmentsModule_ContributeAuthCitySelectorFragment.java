package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment;

/**
 * Module that registers the injector subcomponent for AuthCitySelectorFragment.
 */
@dagger.Module
public abstract class AuthFragmentsModule_ContributeAuthCitySelectorFragment {
    @Subcomponent
    public interface AuthCitySelectorFragmentSubcomponent extends AndroidInjector<AuthCitySelectorFragment> {
        /**
         * Each new fragment instance gets its own subcomponent, created through this factory keyed
         * by class.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthCitySelectorFragment> {
        }
    }
}
