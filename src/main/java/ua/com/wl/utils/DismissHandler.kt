/*
 * Acts on a dialog closing in one of two ways, chosen by kind: kind 0 sets a Boolean LiveData to
 * true; any other kind calls target as a function with the AlertDialog.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData

class DismissHandler(private val target: Any?, private val kind: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> (target as MutableLiveData<Boolean>?)?.value = true
            else -> (target as (dialog: AlertDialog) -> Unit).invoke(dialog as AlertDialog)
        }
    }
}
