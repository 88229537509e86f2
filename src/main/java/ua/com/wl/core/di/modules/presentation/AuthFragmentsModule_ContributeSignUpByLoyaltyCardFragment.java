/*
 * Registers injection for SignUpByLoyaltyCardFragment: its nested subcomponent performs the
 * injection, and the subcomponent's Factory is bound into the class-keyed factory map used for
 * dispatching.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragment;

@dagger.Module(subcomponents = AuthFragmentsModule_ContributeSignUpByLoyaltyCardFragment.SignUpByLoyaltyCardFragmentSubcomponent.class)
public abstract class AuthFragmentsModule_ContributeSignUpByLoyaltyCardFragment {
    @Binds
    @IntoMap
    @ClassKey(SignUpByLoyaltyCardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpByLoyaltyCardFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface SignUpByLoyaltyCardFragmentSubcomponent extends AndroidInjector<SignUpByLoyaltyCardFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpByLoyaltyCardFragment> {
        }
    }
}
