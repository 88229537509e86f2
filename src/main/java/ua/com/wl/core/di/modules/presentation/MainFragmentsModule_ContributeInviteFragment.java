/*
 * Registers injection for InviteFragment: a nested subcomponent injects it, and its Factory is
 * contributed to the class-keyed factory map.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.referral.invite.InviteFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeInviteFragment.InviteFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeInviteFragment {
    /**
     * The key is InviteFragment.class, so a dispatching injector given an InviteFragment instance
     * looks up and uses this Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(InviteFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface InviteFragmentSubcomponent extends AndroidInjector<InviteFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InviteFragment> {
        }
    }
}
