/*
 * Turns a dialog click into a two-argument callback, with kind choosing the argument order; the
 * dialog is always cast to AlertDialog.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class ChoiceClickListener(
    // kind 0 receives (dialog, which); other kinds receive (checked position, dialog)
    private val callback: ((first: Any?, second: Any?) -> Unit)?,
    private val kind: Int
) : DialogInterface.OnClickListener {

    /**
     * A null callback makes the click do nothing.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> callback?.invoke(dialog as AlertDialog, which)
            else -> callback?.invoke((dialog as AlertDialog).listView.checkedItemPosition, dialog)
        }
    }
}
