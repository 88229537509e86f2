/*
 * Registers injection for SignUpFragment; the subcomponent comes first here and the map binding
 * after, which changes nothing, since member order in a module is not significant.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment;

@dagger.Module(subcomponents = AuthFragmentsModule_ContributeSignUpFragment.SignUpFragmentSubcomponent.class)
public abstract class AuthFragmentsModule_ContributeSignUpFragment {
    @Subcomponent
    public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpFragment> {
        }
    }

    /**
     * Puts the SignUpFragment subcomponent Factory into the class-keyed map so the dispatching
     * injector can create an injector for that fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpFragmentSubcomponent.Factory factory);
}
