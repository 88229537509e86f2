/*
 * Puts OtherFragment's injector factory into Dagger's multibound map of injector factories, so
 * that Android injection can build an injector when the fragment asks to be injected.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.other.OtherFragment;

/**
 * Module that registers the injector subcomponent for OtherFragment.
 */
@dagger.Module(subcomponents = MainFragmentsModule_ContributeOtherFragment.OtherFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeOtherFragment {
    /**
     * Adds the factory under OtherFragment's class key. Dagger can supply the factory because the
     * module lists the subcomponent. Without this entry, injecting the fragment finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(OtherFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OtherFragmentSubcomponent.Factory builder);

    /**
     * Injects OtherFragment's members, with the parent component's bindings visible to it.
     */
    @Subcomponent
    public interface OtherFragmentSubcomponent extends AndroidInjector<OtherFragment> {
        /**
         * Android injection looks this factory up by OtherFragment's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OtherFragment> {
        }
    }
}
