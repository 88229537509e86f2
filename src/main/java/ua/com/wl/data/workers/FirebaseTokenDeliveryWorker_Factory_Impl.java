/*
 * Dagger-generated factory that creates FirebaseTokenDeliveryWorker from the caller's context and
 * WorkerParameters plus an AuthDataStore and ConsumerInteractor taken from the delegate factory's
 * providers.
 */
package ua.com.wl.data.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

import ua.com.wl.dlp.data.store.AuthDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;

@DaggerGenerated
public final class FirebaseTokenDeliveryWorker_Factory_Impl implements FirebaseTokenDeliveryWorker.Factory {

	public final FirebaseTokenDeliveryWorker_Factory delegateFactory;

	public FirebaseTokenDeliveryWorker_Factory_Impl(FirebaseTokenDeliveryWorker_Factory delegateFactory) {
		this.delegateFactory = delegateFactory;
	}

	@Override
	public final ListenableWorker create(Context appContext, WorkerParameters workerParams) {
		FirebaseTokenDeliveryWorker_Factory factory = this.delegateFactory;
		// Both providers are queried on each create call, so dependencies are resolved per worker
		// rather than once.
		AuthDataStore authDataStore = (AuthDataStore) factory.authDataStoreProvider.get();
		ConsumerInteractor consumerInteractor = (ConsumerInteractor) factory.consumerInteractorProvider.get();
		// Argument order matches the worker's constructor: runtime values first, then the two
		// provided dependencies.
		return new FirebaseTokenDeliveryWorker(appContext, workerParams, authDataStore, consumerInteractor);
	}
}
