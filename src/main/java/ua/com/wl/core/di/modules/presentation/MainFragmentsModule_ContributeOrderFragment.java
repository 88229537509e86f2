/*
 * Registers injection for OrderFragment by contributing its subcomponent's Factory to a map of
 * injector factories keyed by class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.order.OrderFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeOrderFragment.OrderFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeOrderFragment {
    /**
     * The key OrderFragment.class matches the subcomponent's injected type, so dispatch by runtime
     * class resolves to this Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface OrderFragmentSubcomponent extends AndroidInjector<OrderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderFragment> {
        }
    }
}
