package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment;

/**
 * Module that registers the injector subcomponent for OnboardingViewPagerFragment.
 */
@dagger.Module
public abstract class AuthFragmentsModule_ContributeOnboardingViewPagerFragment {
    @Subcomponent
    public interface OnboardingViewPagerFragmentSubcomponent extends AndroidInjector<OnboardingViewPagerFragment> {
        /**
         * Android injection finds this factory by OnboardingViewPagerFragment's class when the
         * fragment asks to be injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardingViewPagerFragment> {
        }
    }
}
