package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.referral.invite.InviteFragment;

/**
 * Module that registers the injector subcomponent for InviteFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeInviteFragment {
    @Subcomponent
    public interface InviteFragmentSubcomponent extends AndroidInjector<InviteFragment> {
        /**
         * Android injection looks this factory up by InviteFragment's class to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InviteFragment> {
        }
    }
}
