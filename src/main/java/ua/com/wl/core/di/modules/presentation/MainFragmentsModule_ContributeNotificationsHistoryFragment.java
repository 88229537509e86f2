package ua.com.wl.core.di.modules.presentation;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragment;

/**
 * Module that registers the injector subcomponent for NotificationsHistoryFragment.
 */
@dagger.Module
public abstract class MainFragmentsModule_ContributeNotificationsHistoryFragment {
    @Subcomponent
    public interface NotificationsHistoryFragmentSubcomponent extends AndroidInjector<NotificationsHistoryFragment> {
        /**
         * Android injection looks this factory up by NotificationsHistoryFragment's class to
         * create one injector per instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationsHistoryFragment> {
        }
    }
}
