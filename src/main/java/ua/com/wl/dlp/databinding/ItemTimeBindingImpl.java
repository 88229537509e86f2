/*
 * Shows one time string as the text of a button. setVariable stores the string and sets bit 0x1,
 * and invalidateAll sets bit 0x2; executeBindings takes and clears the flags under the lock and
 * sets the button text when either bit was set.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class ItemTimeBindingImpl extends ItemTimeBinding  {

    public long dirtyFlags = -1L;

    public ItemTimeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings yields a single slot, and index 0 holds the button passed to the superclass.
        super(bindingComponent, root
            , (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.timeButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value that is not a String throws ClassCastException; null is stored and later
            // passed to setText unchanged.
            this.time = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long flag;
        synchronized(this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        String time = this.time;
        // The text is set only in a pass where 0x1 or 0x2 was set, so a pass with no pending bits
        // leaves the button as it is.
        if ((flag & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeButton, time);
        }
    }
}
