/*
 * Dagger factory that supplies Analytics by building an AnalyticsImpl, with a single shared
 * factory instance returned from create().
 */
package ua.com.wl.core.di.modules.presentation.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.analytics.AnalyticsImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {

	@Override
	public final Analytics get() {
		// Nothing is cached here, so every get() constructs a fresh AnalyticsImpl.
		return new AnalyticsImpl();
	}

	public static AnalyticsModule_ProvideAnalyticsFactory create() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * The holder class defers building the shared factory until create() first reads INSTANCE.
	 */
	public static final class InstanceHolder {

		public static final AnalyticsModule_ProvideAnalyticsFactory INSTANCE = new AnalyticsModule_ProvideAnalyticsFactory();
	}
}
