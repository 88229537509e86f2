package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment;

/**
 * Module that registers the injector subcomponent for AuthenticationFragment.
 */
@dagger.Module
public abstract class AuthFragmentsModule_ContributeAuthenticationFragment {
    @Subcomponent
    public interface AuthenticationFragmentSubcomponent extends AndroidInjector<AuthenticationFragment> {
        /**
         * Android injection finds this factory by AuthenticationFragment's class and creates one
         * subcomponent per injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthenticationFragment> {
        }
    }
}
