package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment;

/**
 * Module that registers the injector subcomponent for DeleteAccountSecondStepFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeDeleteAccountSecondStepFragment {
    @Subcomponent
    public interface DeleteAccountSecondStepFragmentSubcomponent extends AndroidInjector<DeleteAccountSecondStepFragment> {
        /**
         * Android injection looks this factory up by DeleteAccountSecondStepFragment's class to
         * create one injector per instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeleteAccountSecondStepFragment> {
        }
    }
}
