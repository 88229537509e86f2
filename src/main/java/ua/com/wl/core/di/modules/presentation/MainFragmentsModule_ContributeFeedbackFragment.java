package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.feedback.FeedbackFragment;

/**
 * Module that registers the injector subcomponent for FeedbackFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeFeedbackFragment {
    @Subcomponent
    public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
        /**
         * Android injection looks this factory up by FeedbackFragment's class to build its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedbackFragment> {
        }
    }
}
