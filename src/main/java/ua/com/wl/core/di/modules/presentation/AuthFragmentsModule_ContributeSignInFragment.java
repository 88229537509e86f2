/*
 * Registers injection for SignInFragment by contributing its subcomponent's Factory to a map of
 * injector factories keyed by class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;

@dagger.Module(subcomponents = AuthFragmentsModule_ContributeSignInFragment.SignInFragmentSubcomponent.class)
public abstract class AuthFragmentsModule_ContributeSignInFragment {
    @Binds
    @IntoMap
    @ClassKey(SignInFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SignInFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignInFragment> {
        }
    }
}
