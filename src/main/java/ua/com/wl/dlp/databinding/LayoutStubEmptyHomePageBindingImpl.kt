/*
 * Decides whether the home page's empty-list stub is shown, using three Boolean variables and a
 * PagingUiState. Each setter stores its value, sets its own dirty bit (1, 2, 4 or 8), notifies the
 * property and requests a rebind; invalidateAll sets 0x10. executeBindings clears the flags under
 * a lock and, when any of those five bits was set, computes a single visibility for stubLayout. It
 * reads and can reset the shared AttrsStub.suppressEmptyStub, so the result also depends on state
 * held outside this binding.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.presentation.views.binding.AttrsStub

/**
 * mapBindings collects three views: index 0 is the root FrameLayout handed to the base class, and
 * sViewsWithIds puts backgroundStub at 1 and message_text_view at 2.
 */
class LayoutStubEmptyHomePageBindingImpl private constructor(
    component: DataBindingComponent,
    view: View,
    objects: Array<Any>
) : LayoutStubEmptyHomePageBinding(component, view, objects[0] as FrameLayout) {


    var mDirtyFlags: Long

    constructor(view: View, component: DataBindingComponent) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 3, null, LayoutStubEmptyHomePageBindingImpl.sViewsWithIds)
    )

    init {
        this.mDirtyFlags = -1L

        stubLayout.setTag(null)

        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {

        // isBookingAllowed is stored in mBackgroundFlag, isCharityAllowed in mPlaceholderFlag,
        // showInfoBlock in mHasItemsFlag and pagingUiState in mPagingState; any other id returns
        // false.
        return when (variableId) {
            BR.isBookingAllowed -> {
                mBackgroundFlag = value as Boolean?

                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                notifyPropertyChanged(BR.isBookingAllowed)
                requestRebind()

                true
            }
            BR.isCharityAllowed -> {
                setPlaceholderFlag(value as Boolean?)
                true
            }
            BR.showInfoBlock -> {
                setHasItemsFlag(value as Boolean?)
                true
            }
            BR.pagingUiState -> {
                setPagingState(value as PagingUiState?)
                true
            }
            else -> false
        }
    }

    fun setPlaceholderFlag(value: Boolean?) {
        mPlaceholderFlag = value

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(BR.isCharityAllowed)
        requestRebind()
    }

    fun setPagingState(state: PagingUiState?) {
        mPagingState = state

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(BR.pagingUiState)
        requestRebind()
    }

    fun setHasItemsFlag(value: Boolean?) {
        mHasItemsFlag = value

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(BR.showInfoBlock)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside the 0x1f mask, so a full invalidation recomputes visibility even
            // when no variable bit is set.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewInBackground = mBackgroundFlag
        val viewInPlaceholder = mPlaceholderFlag
        val viewInHasItems = mHasItemsFlag
        val viewInPagingState = mPagingState

        // 0x1f covers bits 1 through 0x10, so any variable change or invalidation reaches the
        // visibility logic.
        val uiStateFlag = dirtyFlags and 0x1fL
        var viewInBackgroundFlag = false
        var viewInPlaceholderFlag = false
        var viewInHasItemsFlag = false

        if (uiStateFlag != 0L) {
            // safeUnbox turns a null Boolean into false, so a flag that was never set counts as
            // off.
            viewInBackgroundFlag = ViewDataBinding.safeUnbox(viewInBackground)
            viewInPlaceholderFlag = ViewDataBinding.safeUnbox(viewInPlaceholder)
            viewInHasItemsFlag = ViewDataBinding.safeUnbox(viewInHasItems)
        }

        val isVisible = if (uiStateFlag != 0L) {
            // The stub is visible only when all three flags are false, the state is Loaded with
            // isEmpty true, and suppressEmptyStub is false. For example, flags null, false, false
            // with an empty Loaded state give VISIBLE, while the same inputs with showInfoBlock
            // true give GONE.
            if (!viewInBackgroundFlag && (!viewInPlaceholderFlag && !viewInHasItemsFlag)) {
                if (viewInPagingState is PagingUiState.Loaded) {
                    if (!AttrsStub.suppressEmptyStub) viewInPagingState.isEmpty else false
                } else {
                    if (viewInPagingState is PagingUiState.Loading) {
                        // A Loading state clears the shared suppression flag, so the next empty
                        // Loaded result can show the stub. The stub stays hidden while loading and
                        // for any state other than Loaded.
                        AttrsStub.suppressEmptyStub = false
                    }
                    false
                }
            } else {
                false
            }
        } else {
            false
        }

        if (uiStateFlag != 0L) {
            // GONE rather than INVISIBLE, so a hidden stub takes up no space.
            stubLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.backgroundStub, 1)
            sViewsWithIds.put(R.id.message_text_view, 2)
        }
    }
}
