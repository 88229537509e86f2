/*
 * Registers injection for OnboardingViewPagerFragment: a nested subcomponent injects the fragment,
 * and its Factory is contributed to the class-keyed injector factory map.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment;

@dagger.Module(subcomponents = AuthFragmentsModule_ContributeOnboardingViewPagerFragment.OnboardingViewPagerFragmentSubcomponent.class)
public abstract class AuthFragmentsModule_ContributeOnboardingViewPagerFragment {
    /**
     * The key is the fragment class, so a lookup for an OnboardingViewPagerFragment instance
     * resolves to this subcomponent's Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(OnboardingViewPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingViewPagerFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface OnboardingViewPagerFragmentSubcomponent extends AndroidInjector<OnboardingViewPagerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardingViewPagerFragment> {
        }
    }
}
