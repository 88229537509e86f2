/*
 * Loads one string variable, the item, into an image view inside a root frame. setVariable stores
 * the item and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings calls the image
 * loader when either bit is set.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import io.uployal.tride.R;

import ua.com.wl.BR;
import ua.com.wl.presentation.views.binding.AttrsImageView;

public class ItemImageBindingImpl extends ItemImageBinding {

    public long mDirtyFlags = -1L;

    public ItemImageBindingImpl(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            );
        this.image.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first pass loads whatever item is set by then, or null if none has been set.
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
        // Mask 0x3 means invalidateAll reloads the same item even when it has not changed.
        if ((dirtyFlags & 0x3L) != 0L) {
            AttrsImageView.loadImage(this.image, item);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Any other id returns false, telling the caller the variable was not taken.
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
