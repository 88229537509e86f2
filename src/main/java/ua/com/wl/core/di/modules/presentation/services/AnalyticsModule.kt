/*
 * Binds the Analytics interface to AnalyticsImpl for Dagger, so callers depend on the interface
 * alone.
 */
package ua.com.wl.core.di.modules.presentation.services

import dagger.Module
import dagger.Provides
import ua.com.wl.analytics.Analytics
import ua.com.wl.analytics.AnalyticsImpl

/** Analytics events go to Firebase Analytics; each injection gets its own [AnalyticsImpl]. */
@Module
object AnalyticsModule {
    @Provides
    fun provideAnalytics(): Analytics = AnalyticsImpl()
}
