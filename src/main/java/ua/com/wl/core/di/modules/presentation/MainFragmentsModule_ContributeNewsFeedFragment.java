package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.news.NewsFeedFragment;

/**
 * Module that registers the injector subcomponent for NewsFeedFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeNewsFeedFragment {
    @Subcomponent
    public interface NewsFeedFragmentSubcomponent extends AndroidInjector<NewsFeedFragment> {
        /**
         * Android injection looks this factory up by NewsFeedFragment's class to build its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsFeedFragment> {
        }
    }
}
