package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;

/**
 * Module that registers the injector subcomponent for SignInFragment.
 */
@dagger.Module
public abstract class AuthFragmentsModule_ContributeSignInFragment {
    @Subcomponent
    public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
        /**
         * Android injection looks this factory up by SignInFragment's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignInFragment> {
        }
    }
}
