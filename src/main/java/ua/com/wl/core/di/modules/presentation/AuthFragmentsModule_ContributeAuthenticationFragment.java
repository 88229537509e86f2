/*
 * Registers injection for AuthenticationFragment by binding the Factory of its nested subcomponent
 * into a map keyed by the fragment class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment;

@dagger.Module(subcomponents = AuthFragmentsModule_ContributeAuthenticationFragment.AuthenticationFragmentSubcomponent.class)
public abstract class AuthFragmentsModule_ContributeAuthenticationFragment {
    @Binds
    @IntoMap
    @ClassKey(AuthenticationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthenticationFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AuthenticationFragmentSubcomponent extends AndroidInjector<AuthenticationFragment> {
        /**
         * The Factory declares nothing of its own; the inherited create takes the
         * AuthenticationFragment and returns the injector that fills its fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthenticationFragment> {
        }
    }
}
