/*
 * Connects the promotions filter layout to its views with no data expressions: the id table
 * assigns slots in the array that mapBindings fills by walking the view tree, the private
 * constructor passes those slot views to the parent's fields, and dirty only records whether a
 * pass is pending.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;

public class FragmentPromotionsFilterBindingImpl extends FragmentPromotionsFilterBinding  {

    /**
     * A view whose id is missing from this table gets no slot, and the matching parent field would
     * be null.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.order_by_group, 1);
        viewIds.put(R.id.order_by_text_view, 2);
        viewIds.put(R.id.promotion_tab_layout, 3);
        viewIds.put(R.id.percent_button, 4);
        viewIds.put(R.id.active_date_button, 5);
        viewIds.put(R.id.type_group, 6);
        viewIds.put(R.id.all_types_radio_button, 7);
        viewIds.put(R.id.offer_discount_radio_button, 8);
        viewIds.put(R.id.offer_cash_back_radio_button, 9);
        viewIds.put(R.id.receipt_discount_radio_button, 10);
        viewIds.put(R.id.receipt_cash_back_radio_button, 11);
        viewIds.put(R.id.category_discount_radio_button, 12);
        viewIds.put(R.id.category_cashback_radio_button, 13);
        viewIds.put(R.id.apply_button, 14);
    }

    /**
     * Every bit starts set, but the constructor's invalidateAll call replaces it with 0x1, so a
     * new binding still reports a pending pass.
     */
    public long dirty = -1L;

    public FragmentPromotionsFilterBindingImpl(View root, DataBindingComponent binding) {
        // Fifteen slots: the root at 0 plus the fourteen ids above.
        this(root, binding, ViewDataBinding.mapBindings(binding, root, 15, null, viewIds));
    }

    private FragmentPromotionsFilterBindingImpl(View root, DataBindingComponent binding, Object[] bindings) {
        // Slot order decides which view each parent field gets, e.g. bindings[14] is the apply
        // button and bindings[6] the radio group; a table change not matched here throws
        // ClassCastException or binds the wrong view.
        super(binding, root, (MaterialRadioButton) bindings[7], (MaterialButton) bindings[14], (MaterialRadioButton) bindings[13], (MaterialRadioButton) bindings[12], (MaterialRadioButton) bindings[9], (MaterialRadioButton) bindings[8], (TabLayout) bindings[3], (MaterialRadioButton) bindings[11], (MaterialRadioButton) bindings[10], (RadioGroup) bindings[6]);
        // views that have an id but no field in the binding
        TabItem activeDateButton = (TabItem) bindings[5];
        LinearLayoutCompat orderByGroup = (LinearLayoutCompat) bindings[1];
        MaterialTextView orderByTextView = (MaterialTextView) bindings[2];
        TabItem percentButton = (TabItem) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass just clears the flag and hasPendingBindings turns
            // false.
            dirty = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirty != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirty = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Nothing is stored: any variable id is reported as set.
        return true;
    }
}
