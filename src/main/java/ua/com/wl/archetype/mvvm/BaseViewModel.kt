/*
 * Base view model that adds an Application accessor, string resource lookup through it, and its
 * own LiveBus.
 */
package ua.com.wl.archetype.mvvm

import android.app.Application
import androidx.annotation.StringRes
import ua.com.wl.archetype.mvvm.livebus.LiveBus

open class BaseViewModel(application: Application) : ObservableViewModel(application) {

    val requireApplication: Application
        get() = getApplication()

    val liveBus: LiveBus = LiveBus()

    fun getString(@StringRes resId: Int): String = requireApplication.getString(resId)
}
