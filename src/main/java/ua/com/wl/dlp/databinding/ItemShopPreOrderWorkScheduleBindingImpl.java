/*
 * Binding for a pre-order work schedule row whose day and time text views are found by id and
 * passed to the superclass; no data is bound into them. setVariable only casts the item value,
 * without storing it, setting a flag or requesting a rebind. invalidateAll sets the pending bit
 * and executeBindings clears it, and that bit is all hasPendingBindings reports.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;

import ua.com.wl.BR;
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule;

public class ItemShopPreOrderWorkScheduleBindingImpl extends ItemShopPreOrderWorkScheduleBinding  {

    /**
     * Maps the day and time view ids to slots 1 and 2 for mapBindings, because neither view has a
     * bound value.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.day, 1);
        sViewsWithIds.put(R.id.time, 2);
    }

    public ItemShopPreOrderWorkScheduleBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root layout at 0, day at 1 and time at 2, passed to the superclass in
        // that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemShopPreOrderWorkScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            );

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; executeBindings just clears it, so the only
                // effect is on what hasPendingBindings returns.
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a ShopPreOrderSchedule throws ClassCastException; null passes, and
        // the method returns true either way because the id matched.
        if (BR.item == variableId) {
            // the layout binds nothing from this variable, it is only type-checked
            ShopPreOrderSchedule schedule = (ShopPreOrderSchedule) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        // Only clears the flags so hasPendingBindings() reports nothing pending.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
