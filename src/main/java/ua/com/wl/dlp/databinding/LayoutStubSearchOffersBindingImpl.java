/*
 * Binds the search-offers stub. Its root ConstraintLayout is exposed to the superclass as
 * rootLayout, and only that view's visibility is driven. setVisibility marks bit 0x1 and requests
 * a rebind; executeBindings clears the flags and writes the unboxed value to rootLayout.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class LayoutStubSearchOffersBindingImpl extends LayoutStubSearchOffersBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The animation and message views are located by id into slots 1 and 2; nothing here reads
        // them.
        sViewsWithIds.put(R.id.animationView, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
    }

    public long mDirtyFlags = -1L;

    public LayoutStubSearchOffersBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutStubSearchOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root view, is passed on and becomes rootLayout. It has to be set by super
        // before the tag reset below reads it.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);

        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit, so the first pass writes visibility even before any
            // setter call.
            mDirtyFlags = 2;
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than visibility.
        if (BR.visibility == variableId) {
            setVisibility((java.lang.Integer) variable);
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Visibility = this.mVisibility;
        int visibilityJavaLangObjectNull = 0;

        // Example: after setVisibility(View.GONE) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // rootLayout becomes GONE. A null value would unbox to 0 and show it.
        if ((dirtyFlags & 0x3L) != 0) {
            visibilityJavaLangObjectNull = ViewDataBinding.safeUnbox(Visibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                        this.rootLayout.setVisibility(visibilityJavaLangObjectNull);
        }
    }

}
