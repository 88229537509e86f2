/*
 * Registers injection for FeedbackFragment: its nested subcomponent does the injection, and the
 * subcomponent Factory is bound into a map keyed by class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.feedback.FeedbackFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeFeedbackFragment.FeedbackFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeFeedbackFragment {
    /**
     * Adds one map entry under FeedbackFragment.class; a second binding for the same key in the
     * graph would collide.
     */
    @Binds
    @IntoMap
    @ClassKey(FeedbackFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedbackFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedbackFragment> {
        }
    }
}
