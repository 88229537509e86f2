/*
 * Registers injection for OfferFragment: a nested subcomponent injects it, and its Factory is
 * placed in the class-keyed factory map.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.offer.OfferFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeOfferFragment.OfferFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeOfferFragment {
    /**
     * Binds the subcomponent Factory under OfferFragment.class; its create takes the fragment and
     * returns the matching injector.
     */
    @Binds
    @IntoMap
    @ClassKey(OfferFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OfferFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface OfferFragmentSubcomponent extends AndroidInjector<OfferFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OfferFragment> {
        }
    }
}
