/*
 * Runs one immediate-update check per call. It asks the store's update manager for update info,
 * and only when an update is available and may be installed immediately does it launch the
 * full-screen flow. Both success and failure report through onResult.
 */
package ua.com.wl.dlp.core.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The app's updates through the store (Play in-app updates): asks whether a newer version is
 * published and, when one may be installed at once, starts the store's update screen. Where there
 * is no store (or it reports no update) nothing starts and [checkForUpdate] reports false.
 */
class UpdateManager {

    /** Checks for an update for [activity]'s app; [onResult] tells whether its flow started. */
    fun checkForUpdate(activity: Activity, onResult: (Boolean) -> Unit = {}) {
        // A new manager is made for each check; nothing is kept between calls.
        val manager = AppUpdateManagerFactory.create(activity)
        manager.appUpdateInfo
            .addOnSuccessListener { info ->
                val available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                // The && short-circuits, so the flow starts only when an update is available, and
                // onResult gets what startUpdateFlowForResult returned. For example, if an update
                // is available but immediate installs are not allowed, onResult gets false and no
                // screen opens.
                onResult(
                    available && manager.startUpdateFlowForResult(
                        info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), REQUEST_CODE
                    )
                )
            }
            // without a store the library's task fails (its API is not available)
            .addOnFailureListener { onResult(false) }
    }

    /**
     * The activity receives this code in its result callback, so it must differ from the
     * activity's other request codes.
     */
    companion object {
        /** The request code that the update screen's result comes back with. */
        const val REQUEST_CODE = 4201
    }
}
