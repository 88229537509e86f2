package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.order.OrderFragment;

/**
 * Module that registers the injector subcomponent for OrderFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeOrderFragment {
    @Subcomponent
    public interface OrderFragmentSubcomponent extends AndroidInjector<OrderFragment> {
        /**
         * Android injection looks this factory up by OrderFragment's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderFragment> {
        }
    }
}
