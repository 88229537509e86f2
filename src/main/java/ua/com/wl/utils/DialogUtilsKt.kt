package ua.com.wl.utils

import android.content.Context
import android.content.DialogInterface
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.uployal.tride.R

/**
 * An error dialog: [positiveCallback] runs on OK; a negative button with [negativeText] is shown
 * too, and dismisses the dialog after [negativeCallback], if any.
 */
fun showErrorDialog(
    root: Context,
    title: String,
    text: String,
    negativeText: String,
    negativeCallback: ((DialogInterface) -> Unit)?,
    positiveCallback: (DialogInterface) -> Unit
): AlertDialog = AlertDialog.Builder(root)
    .setTitle(title)
    .setMessage(text)
    .setPositiveButton(R.string.OK) { dialog, _ -> positiveCallback(dialog) }
    .setNegativeButton(negativeText) { dialog, _ ->
        negativeCallback?.invoke(dialog)
        dialog.dismiss()
    }
    .show()

/** A progress dialog that the user can't dismiss; the caller dismisses it. */
fun showLoadingDialog(context: Context): AlertDialog = AlertDialog.Builder(context)
    .setView(ProgressBar(context))
    .setCancelable(false)
    .show()

/**
 * Tells a consumer who entered without registering that this needs an account; [onLogin] runs when
 * they choose to sign in.
 */
fun Context.showLoginWithoutDialog(onLogin: () -> Unit) {
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.login_without_dialog_title)
        .setMessage(R.string.login_without_dialog_message)
        .setPositiveButton(R.string.login_without_dialog_sign_in) { _, _ -> onLogin() }
        .setNegativeButton(R.string.login_without_dialog_cancel, null)
        .show()
}

/** A dialog with [title], [message] and one button, [positiveText], that runs [onPositive]. */
fun materialDialog(
    context: Context,
    title: String,
    message: String,
    positiveText: String,
    onPositive: (DialogInterface) -> Unit,
): AlertDialog = MaterialAlertDialogBuilder(context)
    .setTitle(title)
    .setMessage(message)
    .setPositiveButton(positiveText) { dialog, _ -> onPositive(dialog) }
    .show()
