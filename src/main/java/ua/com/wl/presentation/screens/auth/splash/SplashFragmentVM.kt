/*
 * Picks the splash screen's next destination from one stored flag that defaults to true, so the
 * onboarding is chosen on the first call and authentication on every call after it.
 */
package ua.com.wl.presentation.screens.auth.splash

import android.app.Application
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.preferences.AppPreferences

/**
 * Decides where the splash goes on: the onboarding on the very first start, the authentication
 * screen on every start after it.
 */
class SplashFragmentVM(
    application: Application,
    private val appPreferences: AppPreferences
) : StatelessFragmentViewModel(application) {

    /** The action to take from the splash; the first call also marks the onboarding as shown. */
    fun nextAction(): Int =
        if (appPreferences.getBoolean(SHOW_ONBOARDING, true)) {
            // The flag is cleared in the same call that reads it as true, so the next call already
            // yields authentication, even within the same process.
            appPreferences.putBoolean(SHOW_ONBOARDING, false)
            R.id.onboarding
        } else {
            R.id.authentication
        }

    companion object {
        const val SHOW_ONBOARDING = "show_onboarding"
    }
}
