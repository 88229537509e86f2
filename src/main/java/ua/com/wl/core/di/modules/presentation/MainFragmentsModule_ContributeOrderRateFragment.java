/*
 * Registers injection for OrderRateFragment: a nested subcomponent injects it, and its Factory is
 * bound into the class-keyed injector factory map.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.order.rate.OrderRateFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeOrderRateFragment.OrderRateFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeOrderRateFragment {
    @Binds
    @IntoMap
    @ClassKey(OrderRateFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderRateFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface OrderRateFragmentSubcomponent extends AndroidInjector<OrderRateFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderRateFragment> {
        }
    }
}
