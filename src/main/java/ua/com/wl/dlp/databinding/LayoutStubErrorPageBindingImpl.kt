/*
 * Binds an error stub page to three inputs: a UiState, a retry click listener and an Int used as
 * the root layout's visibility. Each setter stores its value, sets its own dirty bit under the
 * object lock, notifies the property change and requests a rebind. executeBindings then takes and
 * clears the mask and updates only the icon and message, the retry button or the root layout,
 * whichever matches. invalidateAll marks everything dirty, so the constructor's call gives a full
 * first bind.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.BR
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.views.stub_utils.getErrorDescription
import ua.com.wl.presentation.views.stub_utils.getErrorIcon

class LayoutStubErrorPageBindingImpl : LayoutStubErrorPageBinding {
    /**
     * Dirty bits are 1 for state, 2 for listener, 4 for error code and 8 for everything; starting
     * at -1 sets every bit before the first bind.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val rootLayout: ConstraintLayout

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null))
    /**
     * Slot 0 is the root layout and slots 1 to 3 are the icon, message and retry views handed to
     * the base class.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[1] as AppCompatImageView?, bindings[2] as MaterialTextView?, bindings[3] as MaterialButton?) {
        this.iconView.setTag(null)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.messageView.setTag(null)
        this.retryButton.setTag(null)
        root.setTag(io.uployal.tride.R.id.dataBinding, this)
        this.invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variable = variable
        var variableSet = true
        // The visibility id feeds setErrorCode; any unknown id returns false.
        if(BR.uiState == variableId) {
            this.setState(variable as UiState<*>?)
        } else if(BR.onRetryListener == variableId) {
            this.setListener(variable as View.OnClickListener?)
        } else if(BR.visibility == variableId) {
            this.setErrorCode(variable as Int?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setState(state: UiState<*>?) {
        this.state = state
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }

        this.notifyPropertyChanged(BR.uiState)
        this.requestRebind()
    }

    override fun setListener(listener: View.OnClickListener?) {
        this.listener = listener
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }

        this.notifyPropertyChanged(BR.onRetryListener)
        this.requestRebind()
    }

    override fun setErrorCode(errorCode: Int?) {
        this.errorCode = errorCode
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }

        this.notifyPropertyChanged(BR.visibility)
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 8 alone matches all three masks in executeBindings (9, 10 and 12), so every view
            // is refreshed.
            mDirtyFlags = 8L
        }

        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var bits: Long = 0L
        var getStateValue: UiState<*>? = null
        // The mask is read and zeroed under the lock, so a setter that runs during binding sets a
        // fresh bit and gets its own rebind.
        synchronized(this) {
            bits = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val localState = this.state
        val localListener = this.listener
        val localErrorCode = this.errorCode

        // safeUnbox turns a null code into 0, which as a visibility is View.VISIBLE.
        val rootLayoutVisibility = androidx.databinding.ViewDataBinding.safeUnbox(localErrorCode)
        if((bits and 9L) != 0L) {
            getStateValue = localState

            // An empty state shows the state it replaced
            if(getStateValue is UiState.Empty) {
                getStateValue = getStateValue.previousState
            }

            // Only a Failure, given directly or behind an Empty, changes the icon and text; any
            // other state leaves the previous content.
            if(getStateValue is UiState.Failure) {
                this.iconView.setImageDrawable(getErrorIcon(this.iconView.context, getStateValue.error))
            }

            if(getStateValue is UiState.Failure) {
                this.messageView.setText(getErrorDescription(this.messageView.context, getStateValue.error))
            }
        }

        // Mask 10 is the listener bit or the invalidate bit; a null listener removes the click
        // handler.
        if((bits and 10L) != 0L) {
            this.retryButton.setOnClickListener(localListener)
        }

        if((bits and 12L) != 0L) {
            this.rootLayout.setVisibility(rootLayoutVisibility)
        }
    }
}
