/*
 * Shows one string variable, the item, as the text of a guest-name view that is also the layout's
 * root. setVariable stores the item and sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings writes the text when either bit is set.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class ItemGuestBindingImpl extends ItemGuestBinding {

    public long mDirtyFlags = -1L;

    public ItemGuestBindingImpl(View view, DataBindingComponent component) {
        // With a count of 1, mapBindings puts the root view itself in slot 0, so the text view and
        // the root are one view.
        super(component, view
            , (MaterialTextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]
            );
        this.guestName.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
        // Mask 0x3 covers a new item and a full rebind alike; a null item is passed to setText as
        // it is.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.guestName, item);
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
        // Only BR.item is stored; any other id returns false and leaves the flags untouched.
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
