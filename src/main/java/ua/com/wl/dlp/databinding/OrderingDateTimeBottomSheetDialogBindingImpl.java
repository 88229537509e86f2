/*
 * Binding for a date-and-time ordering sheet that only hands view references to the superclass:
 * the continue button, a NumberPicker and a TimePicker. No variables are bound, so invalidateAll
 * sets one pending bit and executeBindings only clears it. hasPendingBindings reports true between
 * construction and the first pass.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import io.uployal.tride.R;

public class OrderingDateTimeBottomSheetDialogBindingImpl extends OrderingDateTimeBottomSheetDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five views are located by id into slots 1 to 5. The superclass receives slots 5, 3 and
        // 4, while the tip text and the layout container are not kept.
        sViewsWithIds.put(R.id.tip_select_date_time, 1);
        sViewsWithIds.put(R.id.date_time_layout, 2);
        sViewsWithIds.put(R.id.date_picker, 3);
        sViewsWithIds.put(R.id.time_picker, 4);
        sViewsWithIds.put(R.id.continue_button, 5);
    }

    public long mDirtyFlags = -1L;

    public OrderingDateTimeBottomSheetDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private OrderingDateTimeBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[5]
        , (NumberPicker) bindings[3]
        , (TimePicker) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets it be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing a value.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pass; no view is written.
            mDirtyFlags = 0;
        }
    }

}
