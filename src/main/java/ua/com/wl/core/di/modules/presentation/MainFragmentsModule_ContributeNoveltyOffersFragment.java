/*
 * Registers injection for NoveltyOffersFragment by binding the Factory of a nested subcomponent
 * into a map of injector factories keyed by the fragment class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeNoveltyOffersFragment.NoveltyOffersFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeNoveltyOffersFragment {
    @Binds
    @IntoMap
    @ClassKey(NoveltyOffersFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NoveltyOffersFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NoveltyOffersFragmentSubcomponent extends AndroidInjector<NoveltyOffersFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NoveltyOffersFragment> {
        }
    }
}
