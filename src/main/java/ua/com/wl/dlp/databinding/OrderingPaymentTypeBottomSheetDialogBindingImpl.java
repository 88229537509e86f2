/*
 * Binding for a payment-type ordering sheet that passes the continue button and a NumberPicker to
 * the superclass. Nothing is data-bound, so invalidateAll only sets a pending bit that
 * executeBindings clears. hasPendingBindings is true from construction until that first pass.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import io.uployal.tride.R;

public class OrderingPaymentTypeBottomSheetDialogBindingImpl extends OrderingPaymentTypeBottomSheetDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id into slots 1 to 3; the superclass gets slot 3, the button,
        // and slot 2, the payment picker.
        sViewsWithIds.put(R.id.tip_number_of_persons, 1);
        sViewsWithIds.put(R.id.payment_type_picker, 2);
        sViewsWithIds.put(R.id.continue_button, 3);
    }

    public long mDirtyFlags = -1L;

    public OrderingPaymentTypeBottomSheetDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OrderingPaymentTypeBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3]
        , (NumberPicker) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets it be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks the pending first pass.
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
        // Accepts any id and stores nothing.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

}
