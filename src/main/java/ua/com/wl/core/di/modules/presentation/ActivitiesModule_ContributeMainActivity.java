package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.main.MainActivity;

/**
 * Module that registers a subcomponent for injecting MainActivity instances.
 */
@dagger.Module
public abstract class ActivitiesModule_ContributeMainActivity {

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        /**
         * Android injection looks this factory up by MainActivity's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
