/*
 * Backs a card item whose compose view is handed to the parent binding, with no variables.
 * executeBindings only clears the flags that invalidateAll set, so no view is written here.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import io.uployal.tride.R;

public class ItemOfferNoveltyBindingImpl extends ItemOfferNoveltyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The compose view is found by id into slot 1; the card root is slot 0, out of the 2 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.card_view, 1);
    }

    public long mDirtyFlags = -1L;

    public ItemOfferNoveltyBindingImpl(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private ItemOfferNoveltyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ComposeView) bindings[1]
            );
        ((MaterialCardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x1, so hasPendingBindings is true until the first executeBindings
        // clears them.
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
