package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.establishments.EstablishmentsFragment;

/**
 * Module that registers the injector subcomponent for EstablishmentsFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeEstablishmentsFragment {
    @Subcomponent
    public interface EstablishmentsFragmentSubcomponent extends AndroidInjector<EstablishmentsFragment> {
        /**
         * Android injection looks this factory up by EstablishmentsFragment's class to build its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EstablishmentsFragment> {
        }
    }
}
