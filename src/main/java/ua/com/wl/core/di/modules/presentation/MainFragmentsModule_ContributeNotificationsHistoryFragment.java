/*
 * Registers injection for NotificationsHistoryFragment: its nested subcomponent performs the
 * injection, and the subcomponent's Factory is bound into the class-keyed map read by the
 * dispatching injector.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragment;

@dagger.Module(subcomponents = MainFragmentsModule_ContributeNotificationsHistoryFragment.NotificationsHistoryFragmentSubcomponent.class)
public abstract class MainFragmentsModule_ContributeNotificationsHistoryFragment {
    /**
     * ClassKey(NotificationsHistoryFragment.class) must match the subcomponent's type argument so
     * that lookup by the fragment's runtime class reaches this Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationsHistoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationsHistoryFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NotificationsHistoryFragmentSubcomponent extends AndroidInjector<NotificationsHistoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationsHistoryFragment> {
        }
    }
}
