/*
 * Registers injection for AboutDeveloperFragment: the nested subcomponent injects it, and its
 * Factory is placed in the class-keyed map the dispatching injector reads.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.about_developer.AboutDeveloperFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeAboutDeveloperFragment.AboutDeveloperFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeAboutDeveloperFragment {
    @Binds
    @IntoMap
    @ClassKey(AboutDeveloperFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AboutDeveloperFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AboutDeveloperFragmentSubcomponent extends AndroidInjector<AboutDeveloperFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutDeveloperFragment> {
        }
    }
}
