package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.offer.OfferFragment;

/**
 * Module that registers the injector subcomponent for OfferFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeOfferFragment {
    @Subcomponent
    public interface OfferFragmentSubcomponent extends AndroidInjector<OfferFragment> {
        /**
         * Android injection looks this factory up by OfferFragment's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OfferFragment> {
        }
    }
}
