/*
 * Registers injection for NewsFeedFragment by contributing its subcomponent's Factory to a map of
 * injector factories keyed by class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.news.NewsFeedFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeNewsFeedFragment.NewsFeedFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeNewsFeedFragment {
    @Binds
    @IntoMap
    @ClassKey(NewsFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsFeedFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NewsFeedFragmentSubcomponent extends AndroidInjector<NewsFeedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsFeedFragment> {
        }
    }
}
