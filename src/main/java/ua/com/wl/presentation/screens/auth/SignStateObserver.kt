/*
 * A Fragment extension shared by the sign-in and sign-up screens to react to their
 * UiState<SignUiState>. Each new state first closes any open loading dialog and then shows what
 * that state calls for. After a failure or a success, consume is called so the view model returns
 * to idle. Because a StateFlow replays its current value to every new observer, that reset is what
 * keeps a recreated view from showing the same dialog or navigating a second time.
 */
package ua.com.wl.presentation.screens.auth

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import io.uployal.tride.R
import kotlinx.coroutines.flow.Flow
import ua.com.wl.data.workers.RefreshTokenWorker
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.showErrorDialog
import ua.com.wl.utils.showLoadingDialog

/**
 * Follows a sign-in or sign-up screen's [uiState]: a loading dialog while a call runs, the error's
 * dialog on failure, a note when a code was sent, and MainActivity (closing the auth screens) once
 * signed, when the session's token refresh is queued too. [consume] sets the state back to idle after it was followed.
 */
fun Fragment.observeSignState(uiState: Flow<UiState<SignUiState>>, consume: () -> Unit) {
    // Held in this call's closure, so each observed view keeps its own dialog reference.
    var loadingDialog: AlertDialog? = null
    // Observing on the view's lifecycle stops delivery when the view is destroyed. A recreated
    // view calls this function again and receives the current value.
    uiState.asLiveData().observe(viewLifecycleOwner) { state ->
        loadingDialog?.dismiss()
        // Every state starts with no dialog open. Loading then Failure therefore swaps the
        // progress dialog for the error dialog.
        loadingDialog = null
        // IDLE and the other cases need no action beyond the dismissal above.
        when (state) {
            is UiState.Loading -> loadingDialog = showLoadingDialog(requireContext())
            is UiState.Failure -> {
                // The title and the text both come from the error's message. The try-again button
                // only closes the dialog, through its null callback.
                showErrorDialog(
                    root = requireContext(),
                    title = requireContext().getApiExceptionTitle(state.error?.message),
                    text = state.message(requireContext()),
                    negativeText = getString(R.string.TRY_MORE_TITLE),
                    negativeCallback = null,
                    positiveCallback = { it.dismiss() }
                )
                // Consumed right after the dialog is shown, so returning to the screen does not
                // show it again.
                consume()
            }
            is UiState.Success -> {
                // Any success other than Signed is treated as a code that was sent again.
                if (state.data == SignUiState.Signed) {
                    // The activity is captured once, before it is finished.
                    val activity = requireActivity()
                    // Queued with the application context so the work does not depend on the
                    // activity that is about to close.
                    RefreshTokenWorker.enqueue(activity.applicationContext)
                    // Closes the activities below this one that share its affinity, so back from
                    // MainActivity does not return to the auth screens.
                    activity.finishAffinity()
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                } else {
                    Toast.makeText(requireContext(), R.string.CODE_SENT_AGAIN, Toast.LENGTH_SHORT).show()
                }
                // Consumed even though the activity is finishing, leaving the view model idle.
                consume()
            }
            else -> Unit
        }
    }
}
