package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.coupon.CouponFragment;

/**
 * Module that registers the injector subcomponent for CouponFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeCouponFragment {
    @Subcomponent
    public interface CouponFragmentSubcomponent extends AndroidInjector<CouponFragment> {
        /**
         * Android injection looks this factory up by CouponFragment's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CouponFragment> {
        }
    }
}
