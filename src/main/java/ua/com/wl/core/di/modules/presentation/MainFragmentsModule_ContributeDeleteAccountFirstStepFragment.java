/*
 * Registers injection for DeleteAccountFirstStepFragment: the nested subcomponent injects the
 * fragment, and its Factory is contributed to the class-keyed map used by the dispatching
 * injector.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountFirstStepFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeDeleteAccountFirstStepFragment.DeleteAccountFirstStepFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeDeleteAccountFirstStepFragment {
    @Binds
    @IntoMap
    @ClassKey(DeleteAccountFirstStepFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteAccountFirstStepFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DeleteAccountFirstStepFragmentSubcomponent extends AndroidInjector<DeleteAccountFirstStepFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeleteAccountFirstStepFragment> {
        }
    }
}
