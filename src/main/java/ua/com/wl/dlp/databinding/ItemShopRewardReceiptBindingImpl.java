/*
 * Shows the percent from a ShopRewardReceiptResponse in one text view of a receipt reward row,
 * while the cashback_conditions view is found by id and passed to the superclass unbound.
 * setVariable stores the receipt and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags and, when either bit was set, hands the percent to
 * AttrsShop.setPercent.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.BR;
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardReceiptResponse;
import ua.com.wl.presentation.views.binding.AttrsShop;

public class ItemShopRewardReceiptBindingImpl extends ItemShopRewardReceiptBinding  {

    /**
     * Maps the cashback_conditions id to slot 2, so mapBindings can place that unbound view for
     * the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * The only bound view, taken from slot 1 and kept in this class rather than the superclass.
     */
    public final MaterialTextView percentTextView;

    static {
        sViewsWithIds.put(io.uployal.tride.R.id.cashback_conditions, 2);
    }

    public ItemShopRewardReceiptBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemShopRewardReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialTextView) bindings[2]
            );

        ((LinearLayoutCompat) bindings[0]).setTag(null);

        this.percentTextView = (MaterialTextView) bindings[1];
        this.percentTextView.setTag(null);

        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full rebind request, handled in executeBindings() like a variable change.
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
            // A value of another type throws ClassCastException; null is stored and binds percent
            // 0.
            this.receipt = (ShopRewardReceiptResponse) variable;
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
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        ShopRewardReceiptResponse receipt = this.receipt;
        long changed = flag & 0x3L;
        // The percent is read only when a rebind bit is set and the receipt is non-null; otherwise
        // 0 is used, and it is applied only in the first case.
        int percent = changed != 0 && receipt != null ? receipt.getPercent() : 0;
        if (changed != 0) {
            AttrsShop.setPercent(this.percentTextView, percent);
        }
    }
}
