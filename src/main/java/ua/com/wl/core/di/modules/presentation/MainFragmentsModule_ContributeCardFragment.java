/*
 * Registers injection for CardFragment: a nested subcomponent injects it, and its Factory is bound
 * into the class-keyed injector factory map.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.card.CardFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeCardFragment.CardFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeCardFragment {
    @Binds
    @IntoMap
    @ClassKey(CardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CardFragmentSubcomponent extends AndroidInjector<CardFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CardFragment> {
        }
    }
}
