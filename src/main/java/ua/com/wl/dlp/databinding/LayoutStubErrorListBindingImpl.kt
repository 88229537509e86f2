/*
 * Shows an error stub under a paged list. A PagingUiState that is a Failure supplies the icon and
 * the message, and a separate Int variable sets the root layout's visibility. setState sets bit 1,
 * setErrorVisibility sets bit 2 and invalidateAll sets bit 4. executeBindings takes and clears the
 * flags under a lock, then refreshes the content when bit 1 or 4 is set and the visibility when
 * bit 2 or 4 is set.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.presentation.views.stub_utils.getErrorDescription
import ua.com.wl.presentation.views.stub_utils.getErrorIcon

/**
 * mapBindings gets a count of 3 and no id table: the root frame lands at 0, the image at 1 and the
 * text at 2, and the last two go to the base class.
 */
class LayoutStubErrorListBindingImpl private constructor(component: DataBindingComponent?, view: View, objects: Array<Any>):LayoutStubErrorListBinding(component, view, objects[1] as AppCompatImageView,objects[2] as MaterialTextView) {
    val rootLayout:FrameLayout
    var mDirtyFlags:Long

    constructor(view:View,_boundInstance: DataBindingComponent?):
            this(_boundInstance,view, ViewDataBinding.mapBindings(_boundInstance, view, 3, null, null))


    init {
        this.mDirtyFlags=-1L
         (objects[1] as AppCompatImageView).setTag(null);
        rootLayout = objects[0] as FrameLayout
        rootLayout.setTag(null);
        errorTextView.setTag(null);

        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    override fun hasPendingBindings(): Boolean
    {
        synchronized (this) {
            return mDirtyFlags != 0L
        }
    }
    override fun invalidateAll() {
        synchronized(this) {

            // 1 shl 2 is 4, which both masks in executeBindings include, so the first bind updates
            // both the content and the visibility.
            mDirtyFlags = 1L shl 2
        }
        this.requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }
    /**
     * Only the visibility and uiState ids are handled, and both casts accept null; any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            BR.visibility -> {
                setErrorVisibility(variable as Int?)
                true
            }
            BR.uiState -> {
                setState(variable as PagingUiState?)
                true
            }
            else -> false
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long

        synchronized(this) {

            // Reading and clearing together under the lock means a setter called mid-bind sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val state = mState
        val visibility = mErrorVisibility
        if (dirtyFlags and  0x5L!=0L) {

            // Any state other than Failure leaves the icon and text untouched, so the last error
            // content stays until the next Failure arrives.
            when (state) {
                is PagingUiState.Failure -> {
                    errorImageView.setImageDrawable(getErrorIcon(errorImageView.context,state.error))
                    errorTextView.text=getErrorDescription(errorTextView.context,state.error)

                }
                else -> {
                }
            }
        }

        if (0x6L and dirtyFlags != 0L) {

            // A null visibility unboxes to 0, which equals View.VISIBLE, so the root is shown
            // until a value is set.
            val unboxedVisibility = ViewDataBinding.safeUnbox(visibility)
            rootLayout.visibility=unboxedVisibility

        }
    }


    override fun setState(state: PagingUiState?) {
        this.mState=state

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.uiState)
        requestRebind()
    }

    override fun setErrorVisibility(visibility: Int?) {
        this.mErrorVisibility=visibility

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.visibility)
        requestRebind()
    }

}
