/*
 * Binds a text-input dialog layout to an error message and a filter flag. Each change sets a dirty
 * bit and requests a rebind. executeBindings then writes the message to the error view and shows
 * it only when the message is non-null. When the flag is true, it installs an InputCharacterFilter
 * on the edit text. The companion table gives the input layout its binding slot by view id.
 */
package ua.com.wl.dlp.databinding

import android.text.InputFilter
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.BR
import ua.com.wl.core.extensions.widgets.InputCharacterFilter

class MaterialAlertDialogInputTextBindingImpl : MaterialAlertDialogInputTextBinding {
    companion object {
        /**
         * Maps the input layout's view id to slot 3 of the array that mapBindings fills, so the
         * constructor can pass it to the base class.
         */
        @JvmField
        val sViewsWithIds: android.util.SparseIntArray? = android.util.SparseIntArray()
        init {
            sViewsWithIds!!.put(io.uployal.tride.R.id.alertDialogInputLayout!!, 3)
        }
    }

    /**
     * Dirty bits are 1 for the filter flag, 2 for the error message and 4 for everything; -1 sets
     * every bit until the first bind.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds))
    /**
     * Slot order differs from the parameter order: 3 is the input layout, 2 the edit text and 1
     * the error text view.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[3] as TextInputLayout?, bindings[2] as TextInputEditText?, bindings[1] as MaterialTextView?) {
        this.editText.setTag(null)
        (bindings[0] as LinearLayoutCompat).setTag(null)
        this.errorTextView.setTag(null)
        root.setTag(io.uployal.tride.R.id.dataBinding, this)
        this.invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variable = variable
        var variableSet = true
        if(BR.title == variableId) {
            this.setErrorMessage(variable as String?)
        } else if(BR.useWhiteSpaceFilter == variableId) {
            // The filter flag has no setter of its own, so this branch repeats the setter steps
            // with bit 1.
            this.filterEnabled = variable as Boolean?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }

            this.notifyPropertyChanged(BR.useWhiteSpaceFilter)
            this.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setErrorMessage(errorMessage: String?) {
        this.errorMessage = errorMessage
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }

        this.notifyPropertyChanged(BR.title)
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 alone matches both masks, 6 for the message and 5 for the filter, so both are
            // reapplied.
            this.mDirtyFlags = 4L
        }

        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var i: Int = 0
        var bits: Long = 0L
        var valueOf: String? = null
        var augmentedBit: Boolean = false
        synchronized(this) {
            bits = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        valueOf = this.errorMessage
        // A null flag unboxes to false, which skips the filter.
        augmentedBit = androidx.databinding.ViewDataBinding.safeUnbox(this.filterEnabled)
        var errorTextViewGONEVISIBLEEmpty: Boolean = false
        if((bits and 6L) != 0L) {
            errorTextViewGONEVISIBLEEmpty = valueOf == null
            if((bits and 6L) != 0L) {
                if(errorTextViewGONEVISIBLEEmpty!!) {
                    bits = bits or 8L
                } else {
                    bits = bits or 16L
                }
            }

            // A null message gives 8 (View.GONE), which hides the error view. Any non-null message
            // gives 0 (View.VISIBLE).
            i = if(errorTextViewGONEVISIBLEEmpty!!) 8 else 0
        }

        // Mask 5 is the flag bit or the invalidate bit. setFilters replaces the edit text's whole
        // filter array with this one filter.
        if((bits and 5L) != 0L) {
            if(augmentedBit) {
                this.editText.setFilters(arrayOf<InputFilter?>(InputCharacterFilter(3)))
            }
        }

        if((bits and 6L) != 0L) {
            // Mask 6 is the message bit or the invalidate bit. A null message clears the text as
            // well as hiding the view.
            TextViewBindingAdapter.setText(this.errorTextView, valueOf)
            this.errorTextView.setVisibility(i)
        }
    }
}
