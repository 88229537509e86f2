package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment;

/**
 * Module that registers the injector subcomponent for NoveltyOffersFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeNoveltyOffersFragment {
    @Subcomponent
    public interface NoveltyOffersFragmentSubcomponent extends AndroidInjector<NoveltyOffersFragment> {
        /**
         * Android injection looks this factory up by NoveltyOffersFragment's class to build its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NoveltyOffersFragment> {
        }
    }
}
