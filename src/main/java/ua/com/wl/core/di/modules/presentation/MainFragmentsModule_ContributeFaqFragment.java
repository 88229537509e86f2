package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.faq.FaqFragment;

/**
 * Module that registers the injector subcomponent for FaqFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeFaqFragment {
    @Subcomponent
    public interface FaqFragmentSubcomponent extends AndroidInjector<FaqFragment> {
        /**
         * Android injection looks this factory up by FaqFragment's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FaqFragment> {
        }
    }
}
