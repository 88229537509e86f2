/*
 * Dagger-generated factory for ConsumerSyncWorker: the caller supplies the context and
 * WorkerParameters, and the other four dependencies come from providers held on the delegate
 * ConsumerSyncWorker_Factory.
 */
package ua.com.wl.data.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class ConsumerSyncWorker_Factory_Impl implements ConsumerSyncWorker.Factory {

	public final ConsumerSyncWorker_Factory delegateFactory;

	public ConsumerSyncWorker_Factory_Impl(ConsumerSyncWorker_Factory delegateFactory) {
		this.delegateFactory = delegateFactory;
	}

	@Override
	public final ListenableWorker create(Context appContext, WorkerParameters workerParams) {
		ConsumerSyncWorker_Factory factory = this.delegateFactory;
		// Providers are read on every create call, so each new worker gets whatever the providers
		// return at that moment.
		Configurator configurator = (Configurator) factory.configuratorProvider.get();
		ShopsInteractor shopsInteractor = (ShopsInteractor) factory.shopsInteractorProvider.get();
		ConsumerInteractor consumerInteractor = (ConsumerInteractor) factory.consumerInteractorProvider.get();
		BusinessDataStore businessDataStore = (BusinessDataStore) factory.businessDataStoreProvider.get();
		// The two runtime values come first, then the four provided dependencies, matching
		// ConsumerSyncWorker's constructor.
		return new ConsumerSyncWorker(appContext, workerParams, configurator, shopsInteractor, consumerInteractor, businessDataStore);
	}
}
