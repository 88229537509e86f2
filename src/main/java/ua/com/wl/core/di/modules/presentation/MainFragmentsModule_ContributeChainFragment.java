/*
 * Registers injection for ChainFragment; the subcomponent is declared before the map binding, an
 * order with no effect on how the module is read.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.chain.ChainFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeChainFragment.ChainFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeChainFragment {
    @Subcomponent
    public interface ChainFragmentSubcomponent extends AndroidInjector<ChainFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChainFragment> {
        }
    }

    /**
     * Contributes the ChainFragment subcomponent Factory to the class-keyed map so a ChainFragment
     * instance can be dispatched to it.
     */
    @Binds
    @IntoMap
    @ClassKey(ChainFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ChainFragmentSubcomponent.Factory builder);
}
