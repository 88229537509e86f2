/*
 * Registers injection for DeleteAccountSecondStepFragment by binding the Factory of its nested
 * subcomponent into a map of injector factories keyed by the fragment class.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeDeleteAccountSecondStepFragment.DeleteAccountSecondStepFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeDeleteAccountSecondStepFragment {
    /**
     * The key is DeleteAccountSecondStepFragment.class; a fragment instance of that class is
     * dispatched to this Factory, whose create returns the injector for it.
     */
    @Binds
    @IntoMap
    @ClassKey(DeleteAccountSecondStepFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeleteAccountSecondStepFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DeleteAccountSecondStepFragmentSubcomponent extends AndroidInjector<DeleteAccountSecondStepFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeleteAccountSecondStepFragment> {
        }
    }
}
