package ua.com.wl.core.di.modules.presentation.services;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.services.NotificationsService;

/**
 * Binds NotificationsService to its own subcomponent so the service's fields can be injected.
 */
@dagger.Module
public abstract class ServicesModule_ContributeNotificationsService {

	@Subcomponent
	public interface NotificationsServiceSubcomponent extends AndroidInjector<NotificationsService> {

		/**
		 * Builds one injector per NotificationsService instance.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<NotificationsService> {
		}
	}

}
