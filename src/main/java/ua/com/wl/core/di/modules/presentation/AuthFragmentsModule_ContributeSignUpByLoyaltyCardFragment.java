package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragment;

/**
 * Module that registers the injector subcomponent for SignUpByLoyaltyCardFragment.
 */
@dagger.Module
public abstract class AuthFragmentsModule_ContributeSignUpByLoyaltyCardFragment {
    @Subcomponent
    public interface SignUpByLoyaltyCardFragmentSubcomponent extends AndroidInjector<SignUpByLoyaltyCardFragment> {
        /**
         * Android injection looks this factory up by SignUpByLoyaltyCardFragment's class to create
         * one injector per instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpByLoyaltyCardFragment> {
        }
    }
}
