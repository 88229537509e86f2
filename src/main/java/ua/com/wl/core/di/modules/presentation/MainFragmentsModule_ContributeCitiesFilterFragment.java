/*
 * Registers injection for CitiesFilterFragment: its nested subcomponent performs the injection,
 * and the subcomponent Factory is bound into a map keyed by the fragment class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeCitiesFilterFragment.CitiesFilterFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeCitiesFilterFragment {
    @Binds
    @IntoMap
    @ClassKey(CitiesFilterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CitiesFilterFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CitiesFilterFragmentSubcomponent extends AndroidInjector<CitiesFilterFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CitiesFilterFragment> {
        }
    }
}
