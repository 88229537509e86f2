/*
 * Backs a list item made of a frame holding a progress bar, with no expressions or variables. Its
 * only state is mDirtyFlags, which invalidateAll sets and executeBindings clears, so binding it
 * never changes a view.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import io.uployal.tride.R;

public class ItemAppendBindingImpl extends ItemAppendBinding {

    /**
     * The progress bar is found by id into slot 1; slot 0 is the root frame, out of the 2 slots
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public long mDirtyFlags = -1L;

    public ItemAppendBindingImpl(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private ItemAppendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x1, so the item reports a pending binding until its first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports every variable id as handled while storing nothing.
        return variableSet;
    }
}
