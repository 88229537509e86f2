package ua.com.wl.core.di.modules.data

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ua.com.wl.data.preferences.AppPreferences

/** What only the application can give: itself and its preferences. */
@Module
class AppOnlyModule(private val application: Application) {

    @Provides
    fun provideApplication(): Application = application

    @Provides
    @Singleton
    fun provideAppPreferences(): AppPreferences = AppPreferences(application)
}
