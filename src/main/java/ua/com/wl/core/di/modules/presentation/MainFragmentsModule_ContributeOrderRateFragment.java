package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.order.rate.OrderRateFragment;

/**
 * Module that registers the injector subcomponent for OrderRateFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeOrderRateFragment {
    @Subcomponent
    public interface OrderRateFragmentSubcomponent extends AndroidInjector<OrderRateFragment> {
        /**
         * Android injection looks this factory up by OrderRateFragment's class to build its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderRateFragment> {
        }
    }
}
