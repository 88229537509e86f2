/*
 * Lookup tables from each transaction-history enum constant to its branch number, plus a helper
 * that places one sized compound drawable while keeping the others. Each table maps an ordinal to
 * ordinal + 1, e.g. a type's third constant, ordinal 2, to branch 3.
 */
package ua.com.wl.presentation.views.binding

import android.graphics.drawable.Drawable
import android.widget.TextView
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum

/**
 * The history row's branches (ItemTransactionHistoryBindingImpl): each operation and accounting
 * type by its ordinal, mapped to the number of its branch (1 for the first constant, and on).
 */
object AttrsTransactionsHistory {
    object WhenMappings {
        /**
         * Built from entries in declaration order, so reordering or adding constants shifts the
         * branch numbers.
         */
        @JvmField
        val `$SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$OperationTypeEnum` =
            OperationTypeEnum.entries.map { it.ordinal + 1 }.toIntArray()

        @JvmField
        val `$SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$AccountingTypeEnum` =
            AccountingTypeEnum.entries.map { it.ordinal + 1 }.toIntArray()
    }
}

/**
 * Puts [drawable], sized [width] x [height] px, beside the text at [position] (0 start, 1 top,
 * 2 end, 3 bottom), keeping the view's other compound drawables.
 */
fun setCompoundDrawable(view: TextView, drawable: Drawable?, width: Float, height: Float, position: Int) {
    // Float sizes are truncated, e.g. 24.9 becomes 24. A null drawable clears that slot.
    drawable?.setBounds(0, 0, width.toInt(), height.toInt())
    // The other three slots are kept, so setting the top leaves start, end and bottom as they
    // were.
    val drawables = view.compoundDrawablesRelative.copyOf()
    // A position outside 0..3 throws ArrayIndexOutOfBoundsException.
    drawables[position] = drawable
    view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
}
