package ua.com.wl.core.di.modules.presentation.receivers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.receivers.ConsumerReceiver;

/**
 * Binds a ConsumerReceiver to its own subcomponent so its fields can be injected when the receiver
 * is created.
 */
@dagger.Module
public abstract class ReceiversModule_ContributesConsumerReceiver {

	@Subcomponent
	public interface ConsumerReceiverSubcomponent extends AndroidInjector<ConsumerReceiver> {

		/**
		 * Builds one injector per ConsumerReceiver instance.
		 */
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<ConsumerReceiver> {
		}
	}

}
