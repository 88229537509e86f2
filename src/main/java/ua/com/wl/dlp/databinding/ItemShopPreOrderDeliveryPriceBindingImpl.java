/*
 * Binding for a delivery price range row whose two text views are found by id and passed to the
 * superclass, with no values bound from data. setVariable recognises the item id but stores
 * nothing, sets no flag and requests no rebind, so assigning a range never changes the row.
 * invalidateAll and executeBindings only set and clear the pending bit that hasPendingBindings
 * reports.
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
import ua.com.wl.dlp.data.db.entities.shop.extensions.ShopPreOrderDeliveryPricesRange;

public class ItemShopPreOrderDeliveryPriceBindingImpl extends ItemShopPreOrderDeliveryPriceBinding  {

    /**
     * Maps the two text view ids to slots 1 and 2, since these views have no bound values and are
     * found only by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.prices_range_text_view, 1);
        sViewsWithIds.put(R.id.delivery_price_text_view, 2);
    }

    public ItemShopPreOrderDeliveryPriceBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root layout at 0 and the two id-mapped text views at 1 and 2; the
        // private constructor passes slot 2 to the superclass before slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemShopPreOrderDeliveryPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set only to request one pass; executeBindings() just clears it.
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
        // Returning true tells the caller the id was recognised even though nothing is kept; a
        // value of another type throws ClassCastException, and null passes the cast.
        if (BR.item == variableId) {
            // the layout binds nothing from this variable, it is only type-checked
            ShopPreOrderDeliveryPricesRange range = (ShopPreOrderDeliveryPricesRange) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        // Clearing the flags is all there is to bind; it stops hasPendingBindings() from reporting pending work.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
