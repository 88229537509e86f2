/*
 * Registers injection for CouponsFragment by contributing its subcomponent's Factory to a map of
 * injector factories keyed by class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.coupons.CouponsFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeCouponsFragment.CouponsFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeCouponsFragment {
    /**
     * The ClassKey names CouponsFragment, matching the subcomponent's type argument, so lookup by
     * the fragment's runtime class resolves here.
     */
    @Binds
    @IntoMap
    @ClassKey(CouponsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CouponsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CouponsFragmentSubcomponent extends AndroidInjector<CouponsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CouponsFragment> {
        }
    }
}
