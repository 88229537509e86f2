/*
 * Writes one string variable, the item, into two text views inside a root frame, and both the
 * primary and secondary date text receive the same value. Bit 0x1 marks a new item from
 * setVariable and bit 0x2 a full rebind from invalidateAll. executeBindings clears all flags
 * first, then applies the text when either bit was set.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class ItemListSeparatorDateBindingImpl extends ItemListSeparatorDateBinding {

    public long mDirtyFlags = -1L;

    public ItemListSeparatorDateBindingImpl(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    private ItemListSeparatorDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold the two text views and slot 0 the root frame; no id map is passed, so
        // none of them is looked up by id.
        super(bindingComponent, root
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.dateText.setTag(null);
        this.dateTextSecondary.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String item = mItem;
        // Both views are set together from one value, so after any pass they show the same text,
        // including when the item is null.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, item);
            TextViewBindingAdapter.setText(this.dateTextSecondary, item);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only BR.item is accepted; other ids return false without touching the flags.
        if (BR.item == variableId) {
            this.mItem = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
