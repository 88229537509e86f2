/*
 * Handles a finished activity result for pre-order: only on RESULT_OK, it clears the fragment's
 * pending UI events when callbacks exist, then runs onResultReceived.
 */
package ua.com.wl.presentation.screens.pre_order

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.resetUi

class PreOrderResultCallback(
    private val fragment: PreOrderFragment,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (fragment.callbacks != null) {
                // The handled event is forgotten, so the reload below is seen as new
                resetUi(fragment.callbacks?.uiEvents)
            }
            // Launched on the fragment's lifecycle scope so onResultReceived can suspend and stops
            // with the fragment.
            fragment.lifecycleScope.launch {
                fragment.onResultReceived()
            }
        }
    }
}
