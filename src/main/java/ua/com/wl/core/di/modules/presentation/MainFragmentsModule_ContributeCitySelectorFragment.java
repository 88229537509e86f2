/*
 * Registers injection for CitySelectorFragment by binding the Factory of a nested subcomponent
 * into the class-keyed map of injector factories.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.city_selector.CitySelectorFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeCitySelectorFragment.CitySelectorFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeCitySelectorFragment {
    @Binds
    @IntoMap
    @ClassKey(CitySelectorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CitySelectorFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CitySelectorFragmentSubcomponent extends AndroidInjector<CitySelectorFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CitySelectorFragment> {
        }
    }
}
