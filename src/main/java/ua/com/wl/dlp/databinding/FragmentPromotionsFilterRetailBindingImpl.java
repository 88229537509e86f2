/*
 * Connects the retail variant of the promotions filter layout to its views; it has the same
 * ordering group and tab layout as the full filter but a three-option type group and an
 * eleven-slot array, with a NestedScrollView root in slot 0. No variables or expressions exist, so
 * the dirty flag only marks a pending pass.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;

public class FragmentPromotionsFilterRetailBindingImpl extends FragmentPromotionsFilterRetailBinding  {

    /**
     * Slots 1 to 10; the array handed to mapBindings is sized one larger for the root.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.order_by_group, 1);
        viewIds.put(R.id.order_by_text_view, 2);
        viewIds.put(R.id.promotion_tab_layout, 3);
        viewIds.put(R.id.percent_button, 4);
        viewIds.put(R.id.active_date_button, 5);
        viewIds.put(R.id.overall_type_group, 6);
        viewIds.put(R.id.all_types_radio_button, 7);
        viewIds.put(R.id.discount_radio_button, 8);
        viewIds.put(R.id.cash_back_radio_button, 9);
        viewIds.put(R.id.apply_button, 10);
    }

    /**
     * Replaced by 0x1 through invalidateAll before the constructor returns.
     */
    public long dirty = -1L;

    public FragmentPromotionsFilterRetailBindingImpl(View root, DataBindingComponent binding) {
        this(root, binding, ViewDataBinding.mapBindings(binding, root, 11, null, viewIds));
    }

    private FragmentPromotionsFilterRetailBindingImpl(View root, DataBindingComponent binding, Object[] bindings) {
        // Argument order must match the parent constructor: bindings[10] is the apply button and
        // bindings[6] the overall type group.
        super(binding, root, (MaterialRadioButton) bindings[7], (MaterialButton) bindings[10], (MaterialRadioButton) bindings[9], (MaterialRadioButton) bindings[8], (RadioGroup) bindings[6], (TabLayout) bindings[3]);
        // views that have an id but no field in the binding
        TabItem activeDateButton = (TabItem) bindings[5];
        LinearLayoutCompat orderByGroup = (LinearLayoutCompat) bindings[1];
        MaterialTextView orderByTextView = (MaterialTextView) bindings[2];
        TabItem percentButton = (TabItem) bindings[4];
        ((NestedScrollView) bindings[0]).setTag(null);
        // The dataBinding tag on the root is how the library maps the view back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // Assigned, not ORed, since there is only one state bit; requestRebind then schedules
            // executeBindings.
            dirty = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
