/*
 * Registers injection for CouponFragment: a nested subcomponent injects it, and its Factory goes
 * into the class-keyed factory map.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.coupon.CouponFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeCouponFragment.CouponFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeCouponFragment {
    /**
     * Binds the subcomponent Factory under CouponFragment.class; the dispatching injector calls
     * its create with the fragment instance.
     */
    @Binds
    @IntoMap
    @ClassKey(CouponFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CouponFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CouponFragmentSubcomponent extends AndroidInjector<CouponFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CouponFragment> {
        }
    }
}
