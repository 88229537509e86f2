/*
 * Registers injection for SplashFragment by binding the Factory of a nested subcomponent into a
 * map keyed by the fragment class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.auth.splash.SplashFragment;

@dagger.Module(subcomponents = AuthFragmentsModule_ContributeSplashFragment.SplashFragmentSubcomponent.class)
public abstract class AuthFragmentsModule_ContributeSplashFragment {
    @Binds
    @IntoMap
    @ClassKey(SplashFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
        /**
         * The inherited create receives the SplashFragment instance and returns an injector whose
         * inject call fills that fragment's fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashFragment> {
        }
    }
}
