/*
 * Backs a bottom-sheet layout made of a root linear layout, a title and a list text, none of which
 * carries a binding expression. There are no variables: setVariable returns true for any id
 * without storing anything, and executeBindings only clears the dirty flags, so a rebind changes
 * no view.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;

public class InfoHowWorksSocialProjectBottomSheetDialogBindingImpl extends InfoHowWorksSocialProjectBottomSheetDialogBinding {

    /**
     * Maps view ids to slots 1 and 2 so mapBindings can find views that have no expression; slot 0
     * is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.how_works_social_project_list, 2);
    }

    public long mDirtyFlags = -1L;

    public InfoHowWorksSocialProjectBottomSheetDialogBindingImpl(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private InfoHowWorksSocialProjectBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        MaterialTextView howWorksList = (MaterialTextView) bindings[2];
        MaterialTextView title = (MaterialTextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 flags with 0x1 and requests a rebind, so hasPendingBindings
        // returns true until the first executeBindings clears them.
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
        return variableSet;
    }
}
