package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.coupons.CouponsFragment;

/**
 * Module that registers the injector subcomponent for CouponsFragment, distinct from
 * CouponFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeCouponsFragment {
    @Subcomponent
    public interface CouponsFragmentSubcomponent extends AndroidInjector<CouponsFragment> {
        /**
         * Android injection looks this factory up by CouponsFragment's class to build its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CouponsFragment> {
        }
    }
}
