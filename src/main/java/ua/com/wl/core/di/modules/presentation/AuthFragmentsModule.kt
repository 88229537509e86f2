/*
 * Tells Dagger Android that the splash, onboarding pager and auth city selector fragments receive
 * injected dependencies. For each abstract method, Dagger generates a subcomponent and binds its
 * factory into the fragment injector map under the fragment's class.
 */
package ua.com.wl.core.di.modules.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment
import ua.com.wl.presentation.screens.auth.splash.SplashFragment
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment

/** The auth graph's fragments that get an injector; subcomponents in AuthFragmentsModule_Contribute*. */
@Module
abstract class AuthFragmentsModule {
    @ContributesAndroidInjector
    abstract fun contributeSplashFragment(): SplashFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingViewPagerFragment(): OnboardingViewPagerFragment

    @ContributesAndroidInjector
    abstract fun contributeAuthCitySelectorFragment(): AuthCitySelectorFragment
}
