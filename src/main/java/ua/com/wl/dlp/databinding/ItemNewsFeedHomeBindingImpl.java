/*
 * Backs a card item whose content is a compose view, with no variables. executeBindings only
 * clears the flags that invalidateAll set, so nothing is written to either view here.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import io.uployal.tride.R;

public class ItemNewsFeedHomeBindingImpl extends ItemNewsFeedHomeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The compose view is found by id into slot 1; the card root is slot 0, out of the 2 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.card_view, 1);
    }

    public long mDirtyFlags = -1L;

    public ItemNewsFeedHomeBindingImpl(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private ItemNewsFeedHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ComposeView cardView = (ComposeView) bindings[1];
        ((MaterialCardView) bindings[0]).setTag(null);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any variable id without storing anything.
        return variableSet;
    }
}
