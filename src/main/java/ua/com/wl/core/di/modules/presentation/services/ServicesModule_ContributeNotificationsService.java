/*
 * Registers a Dagger Android subcomponent for NotificationsService and binds its factory into the
 * class-keyed map, so injecting a NotificationsService finds the factory under
 * NotificationsService.class and builds a subcomponent for that instance.
 */
package ua.com.wl.core.di.modules.presentation.services;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.services.NotificationsService;

@dagger.Module(subcomponents = ServicesModule_ContributeNotificationsService.NotificationsServiceSubcomponent.class)
public abstract class ServicesModule_ContributeNotificationsService {

	@Binds
	@IntoMap
	@ClassKey(NotificationsService.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationsServiceSubcomponent.Factory factory);

	@Subcomponent
	public interface NotificationsServiceSubcomponent extends AndroidInjector<NotificationsService> {

		/**
		 * Empty interface; Dagger generates its implementation from the inherited create method.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<NotificationsService> {
		}
	}

}
