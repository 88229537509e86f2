/*
 * Forwards a dialog button click to a callback as the AlertDialog, without the index of the button
 * that was pressed.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogClickListener(
    private val callback: ((dialog: AlertDialog?) -> Unit)?,
    private val kind: Int
) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Every kind, including values outside 0 to 3, runs the same call, so kind does not change
        // the outcome.
        when (kind) {
            0 -> {
                callback?.invoke(dialog as AlertDialog)
            }
            1 -> {
                callback?.invoke(dialog as AlertDialog)
            }
            2 -> {
                callback?.invoke(dialog as AlertDialog)
            }
            3 -> {
                callback?.invoke(dialog as AlertDialog)
            }
            else -> callback?.invoke(dialog as AlertDialog)
        }
    }
}
