/*
 * Binding for a progress dialog layout whose single view, a ProgressBar, is the root. It has no
 * bound variables, so a rebind only clears the pending flag set by invalidateAll.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import io.uployal.tride.R;

public class MaterialDialogProgressLayoutBindingImpl extends MaterialDialogProgressLayoutBinding {

    public long mDirtyFlags = -1L;

    public MaterialDialogProgressLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // A single slot holds the ProgressBar root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private MaterialDialogProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((ProgressBar) bindings[0]).setTag(null);
        // Storing the binding on the root lets it be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks that the first pass has not run; hasPendingBindings reports true
            // until executeBindings clears it.
            mDirtyFlags = 1;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view values depend on variables.
            mDirtyFlags = 0;
        }
    }

}
