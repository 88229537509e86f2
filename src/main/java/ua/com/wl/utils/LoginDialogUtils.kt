package ua.com.wl.utils

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.uployal.tride.R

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
