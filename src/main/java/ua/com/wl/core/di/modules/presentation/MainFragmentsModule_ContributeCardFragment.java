package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.card.CardFragment;

/**
 * Module that registers the injector subcomponent for CardFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeCardFragment {
    @Subcomponent
    public interface CardFragmentSubcomponent extends AndroidInjector<CardFragment> {
        /**
         * Android injection looks this factory up by CardFragment's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CardFragment> {
        }
    }
}
