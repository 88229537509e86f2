/*
 * Binds the empty transactions-history stub, whose only bound value is the visibility of its root
 * ConstraintLayout. setVisibility stores the value, marks bit 0x1 under the lock and requests a
 * rebind. executeBindings then takes and clears the flags and applies the value to the root.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class LayoutStubEmptyTransactionsHistoryBindingImpl extends LayoutStubEmptyTransactionsHistoryBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and message views are located by id into slots 1 and 2 but are not kept as
        // fields; only the root in slot 0 is used.
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
    }

    /**
     * Bit 0x1 marks a changed visibility and 0x2 a full rebind. Both fall in the 0x3 mask that
     * executeBindings tests.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    public LayoutStubEmptyTransactionsHistoryBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutStubEmptyTransactionsHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 2 makes the next pass apply visibility even if setVisibility was never
            // called. In that case the null value unboxes to View.VISIBLE.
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
        if (BR.visibility == variableId) {
            setVisibility((java.lang.Integer) variable);
        } else {
            // Any other id is reported as not handled.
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
            // Reading and clearing happen under the same lock the setter uses, so a bit set
            // meanwhile survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Visibility = this.mVisibility;
        int visibilityJavaLangObjectNull = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so the stub shows until a
            // value is given.
            visibilityJavaLangObjectNull = ViewDataBinding.safeUnbox(Visibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                        this.mboundView0.setVisibility(visibilityJavaLangObjectNull);
        }
    }

}
