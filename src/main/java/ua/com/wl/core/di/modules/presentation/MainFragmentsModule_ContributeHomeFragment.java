/*
 * Registers injection for HomeFragment by binding the Factory of a nested subcomponent into the
 * class-keyed map of injector factories.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.home.HomeFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeHomeFragment {
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeFragment> {
        }
    }
}
