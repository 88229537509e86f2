/*
 * Binds a ShopHappyHoursResponse to a happy-hours row, where only the percent value reaches a
 * view; the week_day and time views are found by id and handed to the superclass, but nothing here
 * writes to them. setVariable stores the response and sets bit 0x1, invalidateAll sets bit 0x2,
 * and executeBindings clears the flags and, when either bit was set, passes the percent to
 * AttrsShop.setPercent.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.BR;
import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse;
import ua.com.wl.presentation.views.binding.AttrsShop;

public class ItemShopHappyHoursBindingImpl extends ItemShopHappyHoursBinding  {

    /**
     * Maps view ids to slot indexes for mapBindings, so views without bound values still land in
     * slots 2 and 3 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(io.uployal.tride.R.id.week_day, 2);
        sViewsWithIds.put(io.uployal.tride.R.id.time, 3);
    }

    public ItemShopHappyHoursBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root layout at 0, the percent view at 1, and the two id-mapped views at
        // 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemShopHappyHoursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            );
        this.percentTextView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Requests a full rebind; executeBindings() treats bit 0x2 like a variable change.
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
        if (BR.item == variableId) {
            // A value of another type makes the cast throw ClassCastException; null is stored and
            // binds percent 0.
            this.happyHours = (ShopHappyHoursResponse) variable;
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
    protected final void executeBindings() {
        long flag;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setVariable call during this
            // pass is kept for the next pass.
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        ShopHappyHoursResponse happyHours = this.happyHours;
        long changed = flag & 0x3L;
        // With a null response, the percent is 0 and setPercent is still called, rather than being
        // skipped.
        int percent = changed != 0 && happyHours != null ? happyHours.getPercent() : 0;
        if (changed != 0) {
            AttrsShop.setPercent(this.percentTextView, percent);
        }
    }
}
