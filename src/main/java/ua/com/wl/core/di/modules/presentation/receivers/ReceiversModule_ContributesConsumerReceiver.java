/*
 * Registers a Dagger Android subcomponent whose factory injects ConsumerReceiver, and places that
 * factory in the class-keyed injector map so it is found under ConsumerReceiver.class.
 */
package ua.com.wl.core.di.modules.presentation.receivers;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.com.wl.presentation.receivers.ConsumerReceiver;

@dagger.Module(subcomponents = ReceiversModule_ContributesConsumerReceiver.ConsumerReceiverSubcomponent.class)
public abstract class ReceiversModule_ContributesConsumerReceiver {

	/**
	 * Abstract binding with no body; Dagger supplies the generated factory as the map value.
	 */
	@Binds
	@IntoMap
	@ClassKey(ConsumerReceiver.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConsumerReceiverSubcomponent.Factory factory);

	@Subcomponent
	public interface ConsumerReceiverSubcomponent extends AndroidInjector<ConsumerReceiver> {

		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<ConsumerReceiver> {
		}
	}

}
