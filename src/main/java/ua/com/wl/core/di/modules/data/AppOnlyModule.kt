/*
 * Supplies objects tied to the Application given at construction, so the module must be created
 * with it before the component is built. The settings objects are singletons, built once on first
 * request.
 */
package ua.com.wl.core.di.modules.data

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.properties.AppBuildConfig
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template

/** What only the application can give: itself, its preferences and this build's settings. */
@Module
class AppOnlyModule(private val application: Application) {

    /**
     * Not scoped, yet it always returns the same stored instance.
     */
    @Provides
    fun provideApplication(): Application = application

    @Provides
    @Singleton
    fun provideAppPreferences(): AppPreferences = AppPreferences(application)

    /** This build's business: a café chain (HORECA, unless the setting wl.template says RETAIL) whose cards show a QR code. */
    @Provides
    @Singleton
    fun provideAppBuildConfig(): AppBuildConfig = AppBuildConfig(
        application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
    )

    /**
     * Template.valueOf throws IllegalArgumentException when the property holds a name that matches
     * no Template constant; an unset property yields HORECA.
     */
    @Provides
    @Singleton
    fun provideConfigurator(): Configurator = Configurator(
        Configurator.BarcodeFormat.QR,
        // a setting: the system property wl.template (HORECA or RETAIL), read as the graph first asks
        Template.valueOf(System.getProperty("wl.template", Template.HORECA.name))
    )
}
