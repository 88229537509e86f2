package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.AuthActivity;

/**
 * Module that registers a subcomponent for injecting AuthActivity instances.
 */
@dagger.Module
public abstract class ActivitiesModule_ContributeAuthActivity {

    @Subcomponent
    public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
        /**
         * Android injection looks this factory up by AuthActivity's class to create the injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthActivity> {
        }
    }
}
