/*
 * Dagger-generated factory that builds a RefreshTokenWorker from the caller's context and
 * WorkerParameters plus an AuthInteractor fetched from the delegate factory's provider.
 */
package ua.com.wl.data.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

import ua.com.wl.dlp.domain.interactors.AuthInteractor;

@DaggerGenerated
public final class RefreshTokenWorker_Factory_Impl implements RefreshTokenWorker.Factory {

	public final RefreshTokenWorker_Factory delegateFactory;

	public RefreshTokenWorker_Factory_Impl(RefreshTokenWorker_Factory delegateFactory) {
		this.delegateFactory = delegateFactory;
	}

	@Override
	public final ListenableWorker create(Context appContext, WorkerParameters workerParams) {
		// Fetched on each create call, so each worker receives what the provider returns at that
		// time.
		AuthInteractor authInteractor = (AuthInteractor) delegateFactory.authInteractorProvider.get();
		return new RefreshTokenWorker(appContext, workerParams, authInteractor);
	}
}
