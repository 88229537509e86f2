/*
 * Registers injection for EstablishmentsFragment: a nested subcomponent injects it, and its
 * Factory is bound into the class-keyed map of injector factories.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.establishments.EstablishmentsFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeEstablishmentsFragment.EstablishmentsFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeEstablishmentsFragment {
    @Binds
    @IntoMap
    @ClassKey(EstablishmentsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EstablishmentsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface EstablishmentsFragmentSubcomponent extends AndroidInjector<EstablishmentsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EstablishmentsFragment> {
        }
    }
}
