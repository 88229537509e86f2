/*
 * Binds the empty-state stub for social projects. A visibility value controls the root
 * ConstraintLayout, and an active flag picks which title string the title view shows. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock, notifies observers and
 * requests a rebind. executeBindings later takes and clears the flags and touches only the views
 * whose bits are set. The constructor calls invalidateAll, so the first pass writes both views.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class LayoutStubEmptySocialProjectsBindingImpl extends LayoutStubEmptySocialProjectsBinding {

    /**
     * Maps the icon view id to slot 2 of the bindings array, so mapBindings fills that slot by id.
     * Slot 0 holds the root and slot 1 is taken as the title view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 2);
    }

    /**
     * Bit 0x1 marks visibility, 0x2 marks the active flag and 0x4 requests a full rebind. The
     * starting value of all ones is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    public LayoutStubEmptySocialProjectsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots are allocated: the root, the title view and the icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutStubEmptySocialProjectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialTextView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        // Storing the binding under the root's dataBinding tag lets it be looked up from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 4 is the full-rebind bit alone. It lies in both masks, 0x5 and 0x6, tested
            // by executeBindings, so both the visibility step and the title step run.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id other than visibility and isActive. A value of the wrong type fails
     * at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.visibility == variableId) {
            setVisibility((java.lang.Integer) variable);
        } else if (BR.isActive == variableId) {
            setActive((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVisibility(java.lang.Integer Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visibility);
        requestRebind();
    }
    @Override
    public final void setActive(java.lang.Boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isActive);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. A setter that runs during the pass sets
        // its bit again and leaves it for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Visibility = this.mVisibility;
        java.lang.Boolean Active = this.mActive;
        java.lang.String activeStatus = null;
        int visibilityJavaLangObjectNull = 0;

        // Example: after setVisibility only 0x1 is set. 0x1 & 0x5 is nonzero, so the root's
        // visibility is written, while 0x1 & 0x6 is zero, so the title is left alone. safeUnbox
        // turns a null Integer into 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            visibilityJavaLangObjectNull = ViewDataBinding.safeUnbox(Visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null flag counts as false and shows the finished-projects title.
            boolean active = ViewDataBinding.safeUnbox(Active);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= active ? 0x10L : 0x8L;
            }
            com.google.android.material.textview.MaterialTextView textView = this.titleTextView;
            if (active) {
                // Both title strings are loaded through the title view's own resources.
                activeStatus = textView.getResources().getString(R.string.NO_ACTIVE_SOCIAL_PROJECTS_TITLE);
            } else {
                activeStatus = textView.getResources().getString(R.string.NO_FINISHED_SOCIAL_PROJECTS_TITLE);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                        this.mboundView0.setVisibility(visibilityJavaLangObjectNull);
        }
        // Runs for a changed active flag or a full rebind, the same mask that chose activeStatus
        // above, so the text is never written as the initial null.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, activeStatus);
        }
    }

}
