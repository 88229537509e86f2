/*
 * Declares for Dagger Android that AuthActivity is injected; Dagger generates its subcomponent and
 * binds that subcomponent's factory into the activity injector map.
 */
package ua.com.wl.core.di.modules.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ua.com.wl.presentation.screens.auth.AuthActivity

/** The activities that get an injector; their subcomponents stand in ActivitiesModule_Contribute*. */
@Module
abstract class ActivitiesModule {
    @ContributesAndroidInjector
    abstract fun contributeAuthActivity(): AuthActivity
}
