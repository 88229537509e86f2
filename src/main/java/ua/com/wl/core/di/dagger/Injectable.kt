package ua.com.wl.core.di.dagger

/**
 * Marks an activity or fragment that the application injects when it is created.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Injectable
